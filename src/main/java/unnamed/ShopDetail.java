/*
 * Data holders for a product answer. Result wraps the status and a ShopDetail, which carries the
 * texts, images, SKUs, latest comments, the shop Card with its ids and source, and related
 * products. Lists and nested objects start empty, except Card.url and Result.detail, which stay
 * null unless set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A shop's product: pictures, SKUs, latest comments, the shop card and more products. */
public class ShopDetail {

	public String title = "";

	public String price = "";

	public String description = "";

	public List<String> images = new ArrayList<String>();

	public List<Sku> skus = new ArrayList<Sku>();

	/** The latest comments (three at most). */
	public Comments searchHistory = new Comments();

	public Card shopInfo = new Card();

	public List<ShopProductItem> products = new ArrayList<ShopProductItem>();

	/**
	 * Declared as an ArrayList, like Comments.items, while the other lists use the List type.
	 */
	public ArrayList<ThumbnailInfo> pictures = new ArrayList<ThumbnailInfo>();

	public static class Sku {

		public long id;

		public String name = "";
	}

	public static class Comments {

		public ArrayList<CommentItem> items = new ArrayList<CommentItem>();
	}

	/** The shop of the product, with its links. */
	public static class Card {

		public Source source = new Source();

		public ActionItem url;

		public long hpUid;

		public long shopId;

		public long profileUid;

		public long groupId;
	}

	public static class Source {

		public long id;
	}

	/** The answer of the product call. */
	public static class Result {

		public ApprovalResult status = new ApprovalResult();

		/**
		 * Null unless set, so callers must check it before reading the product.
		 */
		public ShopDetail detail;
	}
}
