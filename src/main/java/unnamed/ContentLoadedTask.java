/*
 * Appends the loaded html to the view's webcontent and moves OrgURL and webUrl to the loaded url
 * when one came back. It then runs LoadDataTask and notifies contentCallback.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

/** Shows a loaded part of the content. */
public final class ContentLoadedTask implements Runnable {

	private final LoadContentTask task;

	public ContentLoadedTask(LoadContentTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		ContentShowView view = this.task.view;
		view.webcontent.append(view.contentshowInfo.html);
		// An empty url keeps the previous addresses.
		if (view.contentshowInfo.url.length() > 0) {
			view.OrgURL = view.contentshowInfo.url;
			view.webUrl = view.contentshowInfo.url;
		}
		// run() is called directly on the current thread, so the data step finishes before
		// onDataLoaded fires.
		new LoadDataTask(view).run();
		view.context.contentCallback.onDataLoaded();
	}
}
