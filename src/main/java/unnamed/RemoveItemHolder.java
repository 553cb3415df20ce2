/*
 * Holds a single ItemRemover reference, fixed when the holder is constructed.
 */
package unnamed;

/** The removal whose row RemoveItemRunnable takes away. */
final class RemoveItemHolder {

	final ItemRemover ref;

	RemoveItemHolder(ItemRemover ref) {
		this.ref = ref;
	}
}
