package unnamed;

import java.io.Serializable;

/** A shop near the user: a row of the around list and the shop detail. */
public class ShopInfo implements Serializable {

	public int id;

	public String name = "";

	public String logoUrl = "";

	public String openHours = "";

	public String distance = "";

	/** 1: the shop gives a discount. */
	public int tagType;

	public String address = "";

	public String phone = "";

	public String detailUrl = "";

	public String description = "";
}
