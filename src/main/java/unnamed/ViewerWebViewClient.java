/*
 * WebView client for the image viewer. It reports load errors as a long toast with the error
 * description after the viewer's message, and otherwise keeps the default page handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3644810.ImageViewerActivity;
import cn.zhui.client3644810.R;

/**
 * 浏览器查看器客户端。
 */
public final class ViewerWebViewClient extends WebViewClient
{
	private ImageViewerActivity activity = null;

	/**
	 * 浏览器查看器客户端。
	 * 
	 * @param activity
	 *            ImageViewerActivity。
	 */
	public ViewerWebViewClient (ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onReceivedError (WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(activity, activity.getString(R.string.viewer_load_error) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onPageFinished (WebView view, String url)
	{
		// Only calls the default handler and adds nothing when a page finishes.
		super.onPageFinished(view, url);
	}
}
