/*
 * Opens ImageViewDialogActivity with the given item's image URL in the SourceID extra;
 * WeiboDetailBinder attaches it to the retweet image only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener {
	private DetailItem item;
	private WeiboDetailBinder holder;

	RetweetImageClickListener(WeiboDetailBinder holder, DetailItem detail) {
		this.holder = holder;
		this.item = detail;
	}

	public final void onClick(View v) {
		Intent intent = new Intent(holder.activity,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.url);
		holder.activity.startActivity(intent);
	}
}
