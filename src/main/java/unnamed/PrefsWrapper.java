/*
 * Thin writer over SharedPreferences. Each put opens its own editor and commits it synchronously,
 * so every call is a separate write that has finished when the method returns.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes one preference at a time. */
public final class PrefsWrapper {

	private final SharedPreferences prefs;

	public PrefsWrapper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void put(String key, String value) {
		this.prefs.edit().putString(key, value).commit();
	}

	public void put(String key, boolean value) {
		this.prefs.edit().putBoolean(key, value).commit();
	}
}
