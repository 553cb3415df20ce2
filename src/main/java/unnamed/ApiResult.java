/*
 * Fields are set by JsonNode.fill; message and status start non-null, so an answer without them
 * leaves an empty message and a default status.
 */
package unnamed;

/** A plain answer: read from a "StatusInfo" node (success, message) or from a whole answer (status, data). */
public class ApiResult {

	public boolean success;

	public String message = "";

	public ApprovalResult status = new ApprovalResult();

	public String data;

	public ApiResult(JsonNode n) {
		n.fill(this);
	}
}
