/*
 * Single-method callback that a screen implements so other code can ask it to reload.
 */
package unnamed;

/** Reloads what a screen shows. */
public interface Refresher {

	void refresh();
}
