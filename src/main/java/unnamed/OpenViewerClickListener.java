/*
 * Click listener that opens the full image viewer for the dialog's source id, passed as the
 * SourceID extra. It then finishes the dialog activity so that activity does not stay on the back
 * stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;
import cn.zhui.client3644810.ImageViewerActivity;

/**
 * 打开查看器单击动作监听器。
 */
public final class OpenViewerClickListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity = null;

	/**
	 * 打开查看器单击动作监听器。
	 * 
	 * @param activity
	 *            ImageViewDialogActivity。
	 */
	public OpenViewerClickListener (ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick (View v)
	{
		Intent i = new Intent(activity, ImageViewerActivity.class);
		i.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(i);
		activity.finish();
	}
}
