/*
 * Serializable pair of strings, both starting empty rather than null.
 */
package unnamed;

import java.io.Serializable;

/** An image of the server, named by its source id. */
public class ThumbnailInfo implements Serializable {

	public String sourceId = "";

	public String imageUrl = "";
}
