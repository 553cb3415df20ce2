/*
 * Holds the HTML-mode setting with empty defaults; the no-argument constructor keeps them, and the
 * JsonNode one lets fill set whichever fields it has.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The setting of HTML mode: the start page, whether the top bar and the floating buttons show,
 * the splash icon, and its link mode (0: a tap on the icon opens the first item).
 */
public class HtmlModeConfig {

	public ApprovalResult status = new ApprovalResult();

	public String url = "";

	public boolean navEnabled;

	public boolean floatButtonsEnabled;

	public int linkMode;

	public String iconUrl = "";

	public List<ActionItem> items = new ArrayList<ActionItem>();

	public HtmlModeConfig() {
	}

	public HtmlModeConfig(JsonNode node) {
		node.fill(this);
	}
}
