/*
 * Holds only the status result, which the constructor fills from the JSON node.
 */
package unnamed;

/** The answer of /passport/UserPswEdit. */
public class ChangePasswordResponse {

	public ApprovalResult result = new ApprovalResult();

	public ChangePasswordResponse(JsonNode n) {
		n.fill(this);
	}
}
