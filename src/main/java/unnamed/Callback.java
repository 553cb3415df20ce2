/*
 * A single no-argument hook that an owner calls to signal that work is due.
 */
package unnamed;

/** Told when its owner has work for it. */
public interface Callback {

	void onCallback();
}
