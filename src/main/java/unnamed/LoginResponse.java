/*
 * Holds the login answer with a status and a session token.
 */
package unnamed;

/** The answer of /passport/UserLogin. */
public class LoginResponse {

	/**
	 * Named "result", so fill reads the "result" key first and "StatusInfo" only when that key is
	 * missing.
	 */
	public ApprovalResult result = new ApprovalResult();

	public String token = "";

	public LoginResponse(JsonNode n) {
		n.fill(this);
	}
}
