package unnamed;

import android.content.Context;

/**
 * Stand-in for the card payment plugin's start call (the plugin is not to be had): the plugin is
 * never installed here, so it answers -1 (plugin missing) and pays nothing.
 */
public final class PayChecker {

	public static int check(Context context, String spId, String provider, String orderNo, String mode) {
		return -1;
	}
}
