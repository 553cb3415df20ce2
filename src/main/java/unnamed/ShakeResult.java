/*
 * Shake answer filled by JsonNode.fill; item stays null unless set.
 */
package unnamed;

/** What a shake found. */
public class ShakeResult {

	public ApprovalResult status = new ApprovalResult();

	public ContentItem item;

	public ShakeResult(JsonNode node) {
		node.fill(this);
	}
}
