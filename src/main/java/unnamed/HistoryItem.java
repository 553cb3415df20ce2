/*
 * Holds one history step: url and its two flags are fixed at construction, while navId starts
 * empty and may be set later.
 */
package unnamed;

/** One step of a page's history: a part of the content (url and navId) or an outside address. */
public class HistoryItem {

	public final String url;

	public final boolean isContent;

	public final boolean isOrgUrl;

	public String navId = "";

	public HistoryItem(String url, boolean isContent, boolean isOrgUrl) {
		this.url = url;
		this.isContent = isContent;
		this.isOrgUrl = isOrgUrl;
	}
}
