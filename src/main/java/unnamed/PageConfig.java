/*
 * Pairs a row style with a slideshow animation.
 */
package unnamed;

import android.view.animation.Animation;

/** How a native module page draws: the row style and the slideshow's animation. */
public class PageConfig {

	public int style;

	public Animation animation;

	/**
	 * The animation may be null; this class does not check it.
	 */
	public PageConfig(int style, Animation animation) {
		this.style = style;
		this.animation = animation;
	}
}
