/*
 * Plain data holder passed between screens as the "ActionItem" extra, which Serializable allows.
 * Strings default to empty, active to true, and every other field to zero or false.
 */
package unnamed;

import java.io.Serializable;

/**
 * One action of the server: a menu cell, a list entry, a link. ActionLauncher opens it by its
 * actionType.
 */
public class ActionItem implements Serializable {

	/**
	 * Selects the branch in ActionLauncher.launch; types it does not list open in BaseActivity.
	 */
	public int actionType;

	public int actionId;

	public int zid;

	public String sourceId = "";

	public String actionParam = "";

	public String title = "";

	public String imageUrl = "";

	public String url = "";

	/**
	 * When false, launch adds FLAG_ACTIVITY_NO_HISTORY, so the screen leaves the back stack once
	 * the user navigates away.
	 */
	public boolean keepHistory;

	public int viewType;

	/** Whether the entry is the chosen one of its list. */
	public boolean selected;

	/** Whether the action can still be used. */
	public boolean active = true;

	/** Appended to the zone in a payment request. */
	public String zidExtra = "";

	public String uiControl = "";

	/** The server of the action, "" for the app's own. */
	public String serverId = "";

	/** The request's timeout in ms; below 0 none applies. */
	public int timeout;

	/** The action that a tap on its item runs when the item has several. */
	public boolean isDefault;

	/** The arrow of a tab or filter: 10 back, 11 forward. */
	public int style;

	/** What the list that started the action does with its result: 261 loads it again. */
	public int actionCode;
}
