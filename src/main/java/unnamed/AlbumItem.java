/*
 * Serializable picture entry holding its type, id, address and caption; its string fields start as
 * empty strings rather than null, so unset values read as "".
 */
package unnamed;

import java.io.Serializable;

/**
 * A picture of an album with its caption. In the shop album, type 1 is a picture of the server
 * (id is its address) and 2 a photo taken (id is its file).
 */
public class AlbumItem implements Serializable {

	public int type;

	public String id = "";

	public String url = "";

	public String text = "";

	public AlbumItem() {
	}

	public AlbumItem(int type, String id) {
		this.type = type;
		this.id = id;
	}
}
