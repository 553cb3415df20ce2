/*
 * Serializable shop data nested several levels deep. Every object and list field starts non-null,
 * so owner, each Section and goodsList can be read without null checks unless something later sets
 * one to null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user centre's shop part: owner, banner, sections, footer and goods. */
public class CategoryInfo implements Serializable {

	public Owner owner = new Owner();

	public Section banner = new Section();

	public Section firstSection = new Section();

	public Section secondSection = new Section();

	public Section detailSection = new Section();

	public Section footer = new Section();

	public GoodsList goodsList = new GoodsList();

	public static class Owner implements Serializable {
		public String avatarUrl = "";
		public String uid = "";
		public String nickname = "";
	}

	/**
	 * The banner, first, second, detail and footer parts all share this shape: a title, one action
	 * and a list of shop items, each starting empty.
	 */
	public static class Section implements Serializable {
		public String title = "";
		public ActionItem action = new ActionItem();
		public List<ShopItem> items = new ArrayList<ShopItem>();
	}

	/**
	 * Unlike Section, this part has no action, only a title and its goods.
	 */
	public static class GoodsList implements Serializable {
		public String title = "";
		public List<ShopItem> goods = new ArrayList<ShopItem>();
	}
}
