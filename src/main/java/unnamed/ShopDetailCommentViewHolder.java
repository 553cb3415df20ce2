/*
 * Holds the views of one comment row so the adapter can look them up once. The constructor sets
 * nothing, so every field stays null until it is assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.component.LayoutImageView;

/**
 * Child views of one comment row, kept in the row's tag for reuse.
 */
final class ShopDetailCommentViewHolder {

	ImageView avatarView;
	TextView contentView;
	TextView nameView;
	TextView timeView;
	ImageView badgeView;
	ImageView replyIcon;
	TextView deleteView;
	LayoutImageView imagesView;

	ShopDetailCommentViewHolder(ShopDetailCommentAdapter adapter) {}
}
