/*
 * Payment check answer filled by JsonNode.fill; paid stays false unless the data sets it.
 */
package unnamed;

/** Whether the server knows the order as paid. */
public class PayCheckResponse {

	public ApprovalResult result = new ApprovalResult();

	public boolean paid;

	public PayCheckResponse(JsonNode n) {
		n.fill(this);
	}
}
