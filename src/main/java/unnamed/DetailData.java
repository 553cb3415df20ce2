/*
 * Product page data filled from one JSON node; Main holds the product fields and, through
 * ApprovalResult, the load's status. Every nested object and list starts non-null except the
 * ActionItem and Button fields, which stay null unless set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A product's detail page: the product (with the load's status), its blocks, album and theme. */
public class DetailData {

	/** The product and the status of the load. */
	public static class Main extends ApprovalResult {
		public ActionItem action;
		/**
		 * An empty array, not null, so the picture count starts at 0.
		 */
		public String[] pictures = new String[0];
		public String name = "", subtitle = "", desc = "", priceOld = "", promo = "", stock = "", tag = "";
		public Button primary;

		/**
		 * This no-argument constructor gives the empty Main that the main field below starts with.
		 */
		public Main() {
		}

		public Main(JsonNode node) {
			node.fill(this);
		}
	}

	/** A button: its label, style (0 gray, 1 red, 2 blue), and whether it is on or already chosen. */
	public static class Button {
		public boolean enabled, checked;
		public int style;
		public String label = "";
	}

	public static class Secondary {
		public ActionItem action;
		public String desc = "", title = "", subtitle = "";
	}

	public static class Tertiary {
		public ActionItem action;
		public Button primary;
	}

	public static class Info {
		public ActionItem action;
		public String name = "", icon = "", image = "";
	}

	public static class Settings {
		public String theme = "";
	}

	public Main main = new Main();
	public Secondary secondary = new Secondary();
	public Tertiary tertiary = new Tertiary();
	public Info info = new Info();
	/**
	 * albums starts as an empty ArrayList.
	 */
	public List<AlbumItem> albums = new ArrayList<AlbumItem>();
	public Settings settings = new Settings();

	public DetailData(JsonNode node) {
		node.fill(this);
	}
}
