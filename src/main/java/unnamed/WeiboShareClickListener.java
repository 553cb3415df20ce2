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
	private WeiboDetailBinder detailHolder;

	WeiboShareClickListener(WeiboDetailBinder holder) {
		this.detailHolder = holder;
	}

	public final void onClick(View v) {
		Intent localIntent = new Intent(detailHolder.activity,
				ShareActivity.class);
		localIntent.putExtra("ActionItem", WeiboDetailPageView.getActionItem(detailHolder.detailView));
		localIntent.putExtra("Title", String
				.format(WeiboDetailPageView.getActivity(detailHolder.detailView).getString(R.string.share_title),
						detailHolder.data.detail.user.name));
		localIntent.putExtra("ImageURL", detailHolder.data.detail.image != null ? detailHolder.data.detail.image.url
				: "");
		StringBuffer localStringBuffer = new StringBuffer();
		Iterator<TextSegment> localIterator = detailHolder.data.detail.segments.iterator();
		while (localIterator.hasNext())
			localStringBuffer.append(((TextSegment) localIterator.next()).text);
		localIntent.putExtra("Description", localStringBuffer.toString());
		WeiboDetailPageView.getActivity(detailHolder.detailView).startActivity(localIntent);
	}
}
