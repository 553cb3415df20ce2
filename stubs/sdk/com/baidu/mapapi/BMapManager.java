package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's manager. init reports to the listener what the settings
 * "mapNetworkError" and "mapKeyError" (default preferences) say: a network error (2), and the key
 * check's result, refused (300) or accepted (0).
 */
public class BMapManager {

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/**
	 * Checks neither the key nor the network, unlike Baidu's; both results come from the settings.
	 */
	public boolean init(String key, MKGeneralListener listener) {
		android.content.SharedPreferences settings = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
		if (settings.getBoolean("mapNetworkError", false)) {
			listener.onGetNetworkState(2);
		}
		listener.onGetPermissionState(settings.getBoolean("mapKeyError", false) ? 300 : 0);
		return true;
	}
}
