/*
 * Built from a JsonNode whose fill sets this object's fields. Field initializers run before the
 * constructor body, so any field that fill leaves alone keeps its empty default. User is
 * Serializable too, since the result's serialized form includes it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The answer of /weshop/user/WsHomePage: the personal centre's user, cells and daily action. */
public class HomePageResult implements Serializable {

	public ApprovalResult status = new ApprovalResult();

	public User user = new User();

	public List<ShopItem> items = new ArrayList<ShopItem>();

	/** Whether today's action is done, and how often it was done. */
	public boolean done;

	public int count;

	public String data;

	public HomePageResult(JsonNode n) {
		n.fill(this);
	}

	public static class User implements Serializable {
		public String id = "";
		public String nickname = "";
		public String avatarUrl = "";
		public String badge = "";
		public int level;
		public int points;
		public String balance = "";
	}
}
