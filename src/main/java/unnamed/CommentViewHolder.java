/*
 * A plain holder of one comment row's views, all package-visible and null until the adapter
 * assigns them. The constructor takes the list view but stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.component.LayoutImageView;
import cn.zhui.client3644810.view.WeShopCommentListView;

/** The views of a comment row. */
final class CommentViewHolder {

	ImageView avatar;

	ImageView badge;

	ImageView replyIcon;

	TextView nickname;

	TextView content;

	TextView time;

	TextView deleteButton;

	TextView replyCountText;

	LayoutImageView pictures;

	LinearLayout reportLayout;

	CommentViewHolder(WeShopCommentListView view) {
	}
}
