package unnamed;

import java.io.Serializable;

/** A shop. */
public class ShopInfo implements Serializable {

	public long id;

	public String name = "";

	public String logoUrl = "";

	public String description = "";
}
