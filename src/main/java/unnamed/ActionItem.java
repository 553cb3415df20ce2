package unnamed;

import java.io.Serializable;

/**
 * One action of the server: a menu cell, a list entry, a link. ActionLauncher opens it by its
 * actionType.
 */
public class ActionItem implements Serializable {

	public int actionType;

	public int actionId;

	public int zid;

	public String sourceId = "";

	public String actionParam = "";

	public String title = "";

	public String imageUrl = "";

	public String url = "";

	public boolean keepHistory;

	public int viewType;

	/** Of several actions of an entry, the one a tap starts. */
	public boolean selected;
	/** The action that a tap on its item runs when the item has several. */
	public boolean isDefault;

	/** The arrow of a tab or filter: 10 back, 11 forward. */
	public int style;
}
