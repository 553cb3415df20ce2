/*
 * Plain record read after ApiClient.handleUrl: two flags, url and navId, an action type and an
 * index. The strings start non-null, and index starts as "0".
 */
package unnamed;

/** What a link of a page stands for (ApiClient.handleUrl). */
public class UrlHandleResult {

	/** An outside address that the WebView loads itself. */
	public boolean isOrgUrl;

	/** Another part of the content: url and navId say which. */
	public boolean isContent;

	public String url = "";

	public String navId = "";

	/** ActionType.ACTION or ACTIONGROUP, 0 otherwise; index names the action or the group. */
	public int type;

	public String index = "0";
}
