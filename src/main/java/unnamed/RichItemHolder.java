/*
 * Plain view cache for one rich row: image, text and count views plus an author block. The
 * constructor sets nothing, so every field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a type 2 row of PageItemAdapter: texts, counts, cover and author or image. */
final class RichItemHolder {

	ImageView coverImage;

	ImageView secondaryImage;

	TextView titleView;

	TextView subtitleView;

	TextView summaryView;

	TextView repostCountView;

	TextView commentCountView;

	RelativeLayout authorLayout;

	TextView authorName;

	TextView authorTagline;

	ImageView authorAvatar;

	RichItemHolder(PageItemAdapter adapter) {
	}
}
