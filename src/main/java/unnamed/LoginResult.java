/*
 * Holds the phone login answer with a status and a token.
 */
package unnamed;

/** The answer of /weshop/login/WsUserLoginByPhone. */
public class LoginResult {

	public ApprovalResult status = new ApprovalResult();

	/**
	 * Stays "" when the answer has no "token" key.
	 */
	public String token = "";

	public LoginResult(JsonNode n) {
		n.fill(this);
	}
}
