/*
 * Loads the preference screen from R.xml.settings, then handles five keys in turn. Each key gets a
 * starting summary from its current value, and a change listener built with this activity and that
 * preference. The interval value and label arrays are stored in public fields before any listener
 * is attached, so the listeners can read them. The two check boxes read the saved booleans from
 * the AppConfig.SETTINGS file, and the three lists take their values from the preferences
 * themselves.
 */
package cn.zhui.client3644810;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.AppConfig;
import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * The local settings of the background notifications: on/off, vibrate, the check interval and
 * the hours between which it checks. Each shows its value as its summary.
 */
@SuppressWarnings("deprecation")
public class LocalSettingsActivity extends PreferenceActivity {

	public String[] intervalValues;

	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings_title);
		addPreferencesFromResource(R.xml.settings);
		this.intervalValues = getResources().getStringArray(R.array.interval_values);
		this.intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// The defaults here, notifications off and vibrate on, are what the summaries show when
		// nothing is saved yet.
		SharedPreferences prefs = getSharedPreferences(AppConfig.SETTINGS, MODE_PRIVATE);
		CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
		notification.setSummary(prefs.getBoolean("bgnotification", false) ? R.string.setting_on : R.string.setting_off);
		notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));
		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(prefs.getBoolean("vibrate", true) ? R.string.setting_on : R.string.setting_off);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
		ListPreference interval = (ListPreference) findPreference("interval");
		// getEntry gives the label of the current value, not the stored value itself.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the raw hour value followed by the suffix; for example, value "8" shows
		// as "8" plus hour_suffix.
		start.setSummary(start.getValue() + getString(R.string.hour_suffix));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.hour_suffix));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}
}
