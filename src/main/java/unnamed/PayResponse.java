/*
 * Order answer filled by JsonNode.fill in the constructor; orderId and payInfo stay "" unless the
 * data sets them.
 */
package unnamed;

/** The order that the server made for a payment: its id and the string handed to the channel. */
public class PayResponse {

	public ApprovalResult result = new ApprovalResult();

	public String orderId = "";

	public String payInfo = "";

	public PayResponse(JsonNode n) {
		n.fill(this);
	}
}
