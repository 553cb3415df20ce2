/*
 * Both fields are non-null before the constructor hands this object to node.fill.
 */
package unnamed;

/** The answer to a sent comment: the stored comment. */
public class ShopDetailEntry {

	public ApprovalResult status = new ApprovalResult();

	public CommentItem comment = new CommentItem();

	public ShopDetailEntry(JsonNode node) {
		node.fill(this);
	}
}
