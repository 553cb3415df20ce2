/*
 * Holds one server page with empty defaults; the JsonNode constructor lets fill set fields over
 * them, and the empty constructor keeps them all.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of the server: its title, its HTML, the actions its links name and its own address. */
public class HtmlPage implements Serializable {

	public ApprovalResult status = new ApprovalResult();

	public String title = "";

	public String html = "";

	/** The address of the original page, "" when there is none. */
	public String url = "";

	public List<ActionItem> actionItems = new ArrayList<ActionItem>();

	public HtmlPage() {
	}

	public HtmlPage(JsonNode node) {
		node.fill(this);
	}
}
