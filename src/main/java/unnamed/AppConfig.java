/*
 * Static settings shared by every request: the page extension, the current login token, and how
 * the server address and common parameters are built.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import cn.zhui.client3644810.R;

/**
 * Where the server is and what every request carries. The server's address is the setting
 * "serverUrl" of the default preferences, or the string server_url.
 */
public final class AppConfig {

	/** The extension of the server's pages. */
	public static String pageExtension = "aspx";

	/** The session token of the logged-in user, "" when logged out. */
	public static String loginToken = "";

	public static final String SETTINGS = "cn.zhui.client3644810_preferences";

	public static String getServerUrl(Context context, String serverId) {
		// An empty or missing serverUrl setting falls back to the packaged server_url string.
		String url = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString("serverUrl", "");
		return url.length() > 0 ? url : context.getString(R.string.server_url);
	}

	/** The parameters that every request carries, each behind an "&". */
	public static String getCommonParams(Context context) {
		// Each parameter starts with "&", so the result can follow any other parameter list.
		return "&appId=3644810&ver=" + context.getString(R.string.app_version) + "&token=" + URLEncoder.encode(loginToken);
	}
}
