/*
 * Runnable that clears the application flag by calling MyApplication.setFlag with false each time
 * it runs, for whatever code schedules it.
 */
package unnamed;

import cn.zhui.client3644810.MyApplication;

/**
 * 应用程序标记重置任务。
 */
public final class AppFlagResetTask implements Runnable
{
	private MyApplication application = null;

	/**
	 * 应用程序标记重置任务。
	 * 
	 * @param application
	 *            MyApplication。
	 */
	public AppFlagResetTask (MyApplication application)
	{
		this.application = application;
	}

	@Override
	public final void run()
	{
		MyApplication.setFlag(application, false);
	}
}
