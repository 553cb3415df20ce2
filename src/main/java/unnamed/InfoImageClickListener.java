/*
 * Starts ImageViewDialogActivity from the adapter's context and passes the row's image address as
 * the SourceID extra; the item is fixed when the listener is made.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;

/** A tap on the image of a type 3 row opens the image preview. */
final class InfoImageClickListener implements View.OnClickListener {

	private final PageItemAdapter adapter;

	private final PageItem item;

	InfoImageClickListener(PageItemAdapter adapter, PageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.adapter.context, ImageViewDialogActivity.class);
		// The item's payload must carry imageTextInfo, or this throws.
		intent.putExtra("SourceID", this.item.payload.imageTextInfo.imageUrl);
		this.adapter.context.startActivity(intent);
	}
}
