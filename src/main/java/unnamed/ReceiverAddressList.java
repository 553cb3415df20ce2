/*
 * Address list answer filled by JsonNode.fill; addresses starts as an empty list rather than null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The user's receiver addresses. */
public class ReceiverAddressList {

	public ApprovalResult status = new ApprovalResult();

	public List<ReceiverAddress> addresses = new ArrayList<ReceiverAddress>();

	public ReceiverAddressList(JsonNode n) {
		n.fill(this);
	}
}
