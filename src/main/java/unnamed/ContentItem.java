/*
 * Serializable entry data. Every field except tag starts non-null; tag starts null, so readers
 * check it before use.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** An item of a server list. */
public class ContentItem implements Serializable {

	public String title = "";

	public ContentMapDetail detail = new ContentMapDetail();

	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public String imageUrl = "";

	public String content = "";

	/** The entry's key in its list. */
	public String id = "";

	/** A product entry's kind and detail, or null. */
	public ContentTag tag;
}
