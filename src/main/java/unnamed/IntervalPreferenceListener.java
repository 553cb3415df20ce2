/*
 * Handles a change to the interval list setting. It finds the label for the chosen value to use as
 * the summary and saves the raw value under "interval" in the settings preferences. When the
 * configured service mode is http, it restarts CheckNewService so the new interval takes effect.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3644810.CheckNewService;
import cn.zhui.client3644810.LocalSettingsActivity;
import cn.zhui.client3644810.R;

/**
 * 时间间隔变更设置
 * 
 */
public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
	/**
	 * 设置对象
	 */
	private LocalSettingsActivity activity;
	/**
	 * 预设列表
	 */
	private ListPreference preference;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            LocalSettingsActivity
	 * @param preference
	 *            ListPreference
	 */
	public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference p, Object value) {
		// Only the first three values are searched. If none matches, index stays 3 and the fourth
		// label is used; a match at position 1 shows label 1.
		int index = 3;
		for (int i = 0; i < index; i++) {
			if (activity.intervalValues[i].equals(value)) {
				index = i;
				break;
			}
		}
		preference.setSummary(activity.intervalLabels[index]);

		SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit();
		editor.putString("interval", (String) value);
		// commit writes synchronously, so the value is stored before the service restarts below.
		editor.commit();

		// 服务模式为 http 时，重启服务，让新的时间设置生效
		String serviceMode = activity.getString(R.string.serviceMode);
		if (serviceMode.equals("http")) {
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}

		// Returning true accepts the change, so the preference keeps the new value too.
		return true;
	}

}
