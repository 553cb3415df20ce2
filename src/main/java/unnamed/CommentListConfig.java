/*
 * Holds one url string, empty until set; BaseListAdapter's constructor takes this config.
 */
package unnamed;

/** The settings of a server list: its address. */
public class CommentListConfig {

	public String url = "";
}
