/*
 * Stateless static helpers for pixel sizes, network state, drawable lookup, price text, the login
 * check and short names.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Screen and device helpers. */
public final class DensityUtil {

	public static int dpToPx(Context context, float dp) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 1.5 gives 15.0
		// + 0.5, so 15, and 3 dp at 1.5 gives 4.5 + 0.5, so 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static boolean isNetworkConnected(Context context) {
		// When there is no active network, the result is null, which counts as not connected.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** The id of the drawable of that name, 0 when there is none. */
	public static int getResourceId(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** The width of an image of percent (0 for all) of the width; with fit never wider than it. */
	public static int scaledSize(int width, int percent, boolean fit) {
		// Integer math truncates: width 375 at 33 percent gives 12375 / 100 = 123. At 150 percent
		// it gives 562, which fit caps to 375.
		int size = percent > 0 ? width * percent / 100 : width;
		return fit ? Math.min(size, width) : size;
	}

	/** A price with two decimals; a text that is no number stays as it is. */
	public static String formatPrice(String price) {
		try {
			// Locale.US keeps a dot as the separator, so "3.5" gives "3.50". A null price throws
			// NullPointerException here, which this catch does not take.
			return String.format(java.util.Locale.US, "%.2f", Double.parseDouble(price));
		}
		catch (NumberFormatException e) {
			return price;
		}
	}

	/** Whether a user is logged in; if not, says so. */
	public static boolean checkLogin(Context context) {
		// Any non-empty loginToken counts as logged in.
		if (AppConfig.loginToken.length() > 0) {
			return true;
		}
		android.widget.Toast.makeText(context, cn.zhui.client3644810.R.string.weshop_dialog_message_login, android.widget.Toast.LENGTH_SHORT).show();
		return false;
	}

	/** A short stable name for a text (the name of an icon's cache file). */
	public static String hash(String text) {
		// Equal strings always hash alike, so the name is stable, but two different texts can
		// share a name.
		return Integer.toHexString(text.hashCode());
	}
}
