/*
 * A DetailItem whose only set field is its text; user and the other fields keep DetailItem's
 * defaults.
 */
package unnamed;

/** The "load more" row of a post page's list. */
public class CommentHeaderItem extends DetailItem {

	public CommentHeaderItem(String text) {
		this.text = text;
	}
}
