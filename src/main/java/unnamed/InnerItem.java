/*
 * Holds the starting entry as two untyped objects and a multiple flag, all public and changeable.
 */
package unnamed;

import java.io.Serializable;

/** The entry of a page that an action was started from, handed on with the action. */
public class InnerItem implements Serializable {

	public boolean multiple;

	public Object item;

	public Object pageItem;

	public InnerItem(boolean multiple, Object item, Object pageItem) {
		this.multiple = multiple;
		this.item = item;
		this.pageItem = pageItem;
	}
}
