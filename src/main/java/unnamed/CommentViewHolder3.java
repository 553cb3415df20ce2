package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a post page's comment row. */
final class CommentViewHolder3 {

	ImageView avatar;

	TextView name;

	TextView content;

	CommentViewHolder3(CommentAdapter adapter) {
	}
}
