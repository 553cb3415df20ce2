package unnamed;

/** A picture of a product's album with its caption. */
public class AlbumItem {

	public String url = "";

	public String text = "";
}
