/*
 * Adds nothing to ImageView beyond its two constructors, so it draws exactly as a plain ImageView
 * does.
 */
package cn.zhui.client3644810.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view for avatars. */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context) {
		super(context);
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
