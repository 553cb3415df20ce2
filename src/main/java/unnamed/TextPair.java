/*
 * A plain holder for a title and a summary string; the ActionView argument is not stored.
 */
package unnamed;

import cn.zhui.client3644810.view.ActionView;

/**
 * The two-row text, with header
 * 
 */
public final class TextPair {

	public String title;

	public String summary;

	public TextPair(ActionView enclosingInstance, String title, String summary) {

		this.title = title;
		this.summary = summary;
	}
}
