/*
 * Chrome client for the HTML mode page that turns the WebView's file upload requests into a system
 * content chooser and shows JavaScript alerts as native dialogs. Each chooser stores the WebView's
 * callback on the activity through setUploadMessage and starts with request code 1. The activity's
 * result handling must therefore pass the picked file to that stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3644810.HtmlModeActivity;
import cn.zhui.client3644810.MyWebChromeClient;
import cn.zhui.client3644810.R;

/**
 * 文件选择浏览器客户端。
 */
final class FileChooserChromeClient extends MyWebChromeClient
{
	private HtmlModeInitTask outer = null;

	FileChooserChromeClient (HtmlModeInitTask outer, WebChromeClient client)
	{
		super(client);
		this.outer = outer;
	}

	@Override
	public final void openFileChooser (ValueCallback uploadFile, String acceptType, String capture)
	{
		// The two- and three-argument forms accept only images and replace any callback that is
		// still pending.
		HtmlModeActivity.setUploadMessage(outer.owner.activity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(i, outer.owner.activity.getString(R.string.file_chooser)), 1);
	}

	@Override
	public final void openFileChooser (ValueCallback uploadFile, String acceptType)
	{
		HtmlModeActivity.setUploadMessage(outer.owner.activity, uploadFile);
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		outer.owner.activity.startActivityForResult(Intent.createChooser(i, outer.owner.activity.getString(R.string.file_chooser)), 1);
	}

	@Override
	public final void openFileChooser (ValueCallback uploadFile)
	{
		// The one-argument form opens only when no callback is pending, and then it accepts any
		// file type.
		if (HtmlModeActivity.getUploadMessage(outer.owner.activity) == null)
		{
			HtmlModeActivity.setUploadMessage(outer.owner.activity, uploadFile);
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			outer.owner.activity.startActivityForResult(Intent.createChooser(i, outer.owner.activity.getString(R.string.file_browser)), 1);
		}
	}

	@Override
	public final boolean onJsAlert (WebView view, String url, String message, JsResult result)
	{
		new AlertDialog.Builder(outer.owner.activity).setTitle(R.string.app_warn).setMessage(message).setNegativeButton(R.string.close, new JsAlertCloseListener(this)).setCancelable(false).create().show();
		// The alert result is cancelled at once, without waiting for the dialog's close button;
		// returning true keeps the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
