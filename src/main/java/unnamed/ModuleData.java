/*
 * Holds module content filled from a JsonNode. The colours and style default to 0, and the header
 * stays null unless the answer has one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of a module: HTML for the WebView, or a native page of a background, a slideshow,
 * a header entry and rows.
 */
public class ModuleData {

	public ApprovalResult status = new ApprovalResult();

	public String html = "";

	public int backgroundColor;

	public String backgroundImageUrl = "";

	public int textColor;

	/** The row style: 8 and 9 stripe the rows. */
	public int style;

	/**
	 * Null when the answer has no "header".
	 */
	public PageItem header;

	public List<PageItem> slides = new ArrayList<PageItem>();

	public List<PageItem> items = new ArrayList<PageItem>();

	public ModuleData(JsonNode node) {
		node.fill(this);
	}
}
