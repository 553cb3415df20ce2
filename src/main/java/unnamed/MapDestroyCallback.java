/*
 * A callback that the map screen runs when it is destroyed.
 */
package unnamed;

/** Told when the map's screen goes away. */
public interface MapDestroyCallback {

	void onDestroy();
}
