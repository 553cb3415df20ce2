/*
 * Opens ImageViewDialogActivity from the ActionView's activity when clicked, passing the
 * thumbnail's source id as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;
import cn.zhui.client3644810.view.ActionView;

/**
 * The click listener that opens the image viewer
 * 
 */
public final class ImageViewClickListener implements View.OnClickListener {
	
	private ActionView actionView;
	
	private ThumbnailInfo item;

	public ImageViewClickListener(ActionView parent, ThumbnailInfo item) {

		this.actionView = parent;
		this.item = item;
	}

	@Override
	public final void onClick(View claz) {
		
		Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		
		// Only the source id is passed to the viewer activity.
		intent.putExtra("SourceID", this.item.sourceId);
		
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
