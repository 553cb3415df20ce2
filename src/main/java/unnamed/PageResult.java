/*
 * Server answer naming the module a page opens and its parameter string, filled by JsonNode.fill
 * in the constructor. The fields start as "" and a fresh ApprovalResult before fill runs.
 */
package unnamed;

import java.io.Serializable;

/** The answer of a page: which module it shows and with what parameters. */
public class PageResult implements Serializable {

	public ApprovalResult status = new ApprovalResult();

	public String title = "";

	public String moduleId = "";

	public String moduleParam = "";

	public PageResult(JsonNode node) {
		node.fill(this);
	}
}
