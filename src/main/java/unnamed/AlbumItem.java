package unnamed;

import java.io.Serializable;

/** A picture of the album: type 1 is a picture of the server (id is its address), 2 a photo taken (id is its file). */
public class AlbumItem implements Serializable {

	public int type;

	public String id = "";

	public AlbumItem(int type, String id) {
		this.type = type;
		this.id = id;
	}
}
