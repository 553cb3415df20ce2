package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A good of a shop. */
public class ShopItem implements Serializable {

	public String name = "";

	public ArrayList<String> imageUrls = new ArrayList<String>();

	public ShopPrice price = new ShopPrice();

	/** What a tap opens. */
	public ActionItem action;
}
