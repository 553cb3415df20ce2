/*
 * Plain data holder: strings start empty and items starts as an empty list, so a new group has no
 * null fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the action screen: its label, its kind (0 a button, 1 a text to send, 2 a check box,
 * 3 a title with its summary), the actions it starts and the parameters they get.
 */
public class ActionGroup {

	public String title = "";

	public String summary = "";

	public String imageUrl = "";

	public String sourceId = "";

	public int kind;

	public String params = "";

	public List<ActionItem> items = new ArrayList<ActionItem>();
}
