/*
 * Blocks its thread on the activity's splash latch, then posts an HtmlModeInitTask to the
 * activity's handler. An interrupt while waiting ends the run, and the task is never posted.
 */
package unnamed;

import cn.zhui.client3644810.HtmlModeActivity;

/** Waits off the main thread until the splash icon is there, then sets up the web page. */
public final class HtmlModeHost implements Runnable {

	public final HtmlModeActivity activity;

	public HtmlModeHost(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			HtmlModeActivity.getSplashLatch().await();
		}
		catch (InterruptedException e) {
			return;
		}
		this.activity.handler.post(new HtmlModeInitTask(this));
	}
}
