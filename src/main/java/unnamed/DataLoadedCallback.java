/*
 * One no-argument hook; ContentLoadedTask calls it after the loaded content has been shown.
 */
package unnamed;

/** Told when its owner has work for it. */
public interface DataLoadedCallback {

	void onDataLoaded();
}
