/*
 * Builds the share intent from the binder's post data and detail view, then starts ShareActivity
 * from the detail view's activity. The extras use the keys ActionItem, Title, ImageURL and
 * Description.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.ShareActivity;
import cn.zhui.client3644810.view.WeiboDetailPageView;

import java.util.Iterator;

/**
 * Opens ShareActivity with the action item and a title formatted with the author name. It also
 * passes the image URL, or "" when there is none, and the body segments joined with no separator.
 * It expects data.detail, its user and its segments to be non-null.
 */
final class WeiboShareClickListener implements View.OnClickListener {
	/**
	 * Supplies the activity for the intent, the detail view for the action item and title, and the
	 * parsed post data.
	 */
	private WeiboDetailBinder detailHolder;

	WeiboShareClickListener(WeiboDetailBinder holder) {
		this.detailHolder = holder;
	}

	public final void onClick(View v) {
		// The intent is built with the binder's activity but started from the detail view's
		// activity.
		Intent intent = new Intent(detailHolder.activity,
				ShareActivity.class);
		intent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(detailHolder.detailView));
		intent.putExtra("Title", String
				.format(WeiboDetailPageView.getActivity(detailHolder.detailView).getString(R.string.share_title),
						detailHolder.data.detail.user.name));
		intent.putExtra("ImageURL", detailHolder.data.detail.image != null ? detailHolder.data.detail.image.url
				: "");
		// Segments are joined in order with nothing between them, so "Hello " and "world" give
		// "Hello world".
		StringBuffer description = new StringBuffer();
		Iterator<TextSegment> segments = detailHolder.data.detail.segments.iterator();
		while (segments.hasNext())
			description.append(segments.next().text);
		intent.putExtra("Description", description.toString());
		WeiboDetailPageView.getActivity(detailHolder.detailView).startActivity(intent);
	}
}
