/*
 * Shows a newly chosen end time in the list preference's summary with an hour suffix. It also
 * stores the raw value string under "endtime" in the settings preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3644810.LocalSettingsActivity;
import cn.zhui.client3644810.R;

public final class EndTimePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public EndTimePreferenceListener(LocalSettingsActivity settingsActivity, ListPreference listPreference)
    {
        activity = settingsActivity;
        preference = listPreference;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object value)
    {
        // The value is the selected entry value as a String: "22" becomes a summary of "22"
        // followed by the hour_suffix resource text.
        preference.setSummary((new StringBuilder(String.valueOf((String)value))).append(activity.getString(R.string.hour_suffix)).toString());
        SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit();
        editor.putString("endtime", (String)value);
        editor.commit();
        // Returning true accepts the change, so the list preference keeps the new value.
        return true;
    }

    private LocalSettingsActivity activity;
    private ListPreference preference;
}
