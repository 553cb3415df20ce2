/*
 * Answer filled by JsonNode.fill in the constructor; id stays 0 unless the data sets it.
 */
package unnamed;

/** The answer to an added address: its status and the new address's id. */
public class ReceiverAddressSaveResult {

	public ApprovalResult status = new ApprovalResult();

	public int id;

	public ReceiverAddressSaveResult(JsonNode n) {
		n.fill(this);
	}
}
