/*
 * Caches a comment row's avatar, name and content views; all start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a post page's comment row. */
final class WeiboCommentViewHolder {

	ImageView avatar;

	TextView name;

	TextView content;

	WeiboCommentViewHolder(CommentAdapter adapter) {
	}
}
