/*
 * Reports the WebView's page loading to the activity's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 查看器进度浏览器客户端。
 */
public final class ViewerProgressChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity = null;

	/**
	 * 查看器进度浏览器客户端。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public ViewerProgressChromeClient (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged (WebView view, int progress)
	{
		// WebView progress runs from 0 to 100 and Activity.setProgress takes 0 to 10000, so 45
		// percent becomes 4500.
		activity.setProgress(progress * 100);

	}
}
