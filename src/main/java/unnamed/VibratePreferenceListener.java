/*
 * Updates the vibrate checkbox when it changes. The summary shows the on or off text for the new
 * state, and the state is saved under "vibrate" in the settings preferences.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3644810.LocalSettingsActivity;
import cn.zhui.client3644810.R;

public final class VibratePreferenceListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public VibratePreferenceListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBox)
    {
        activity = settingsActivity;
        preference = checkBox;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object value)
    {
        String s;
        if(((Boolean)value).booleanValue())
            s = activity.getString(R.string.setting_on);
        else
            s = activity.getString(R.string.setting_off);
        preference.setSummary(s);
        // The edit and commit happen in one chain; commit writes synchronously, before the method
        // returns.
        activity.getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit().putBoolean("vibrate", ((Boolean)value).booleanValue()).commit();
        // Returning true keeps the new checked state on the checkbox.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
