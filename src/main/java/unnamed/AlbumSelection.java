/*
 * Two lists kept side by side: picture ids and, at the same index, whether that picture is
 * checked.
 */
package unnamed;

import java.util.ArrayList;

/** The pictures offered in the album and whether each is chosen. */
public class AlbumSelection {

	public final ArrayList<String> ids = new ArrayList<String>();

	public final ArrayList<Boolean> checked = new ArrayList<Boolean>();
}
