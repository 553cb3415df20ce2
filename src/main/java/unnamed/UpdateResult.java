/*
 * Filled by node.fill on construction; every field starts non-null, with the strings empty.
 */
package unnamed;

/** The answer of /utility/Update: a newer version, its size and where to get it. */
final class UpdateResult {

	public ApprovalResult status = new ApprovalResult();

	public String version = "";

	public String size = "";

	public String downloadUrl = "";

	UpdateResult(JsonNode node) {
		node.fill(this);
	}
}
