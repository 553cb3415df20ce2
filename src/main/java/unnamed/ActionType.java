/*
 * Integer codes for the two kinds of target a link can name.
 */
package unnamed;

/** The kinds of an action that a link names. */
public final class ActionType {

	public static final int ACTION = 1;

	public static final int ACTIONGROUP = 2;
}
