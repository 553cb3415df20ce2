/*
 * Switches background notification on or off when a settings checkbox changes. It starts or stops
 * the service that matches the configured service mode, updates the checkbox summary, and stores
 * the choice under "bgnotification" in the settings preferences. A mode of "http" selects
 * CheckNewService and "socket" selects TuisongService. Any other mode changes only the summary and
 * the stored flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3644810.CheckNewService;
import cn.zhui.client3644810.LocalSettingsActivity;
import cn.zhui.client3644810.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotificationListener
    implements android.preference.Preference.OnPreferenceChangeListener
{

    public BackgroundNotificationListener(LocalSettingsActivity settingsActivity, CheckBoxPreference checkBox)
    {
        activity = settingsActivity;
        preference = checkBox;
    }

    public final boolean onPreferenceChange(Preference changedPreference, Object value)
    {
        SharedPreferences.Editor editor = activity.getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE).edit();
        // A checkbox preference delivers its new value as a boxed Boolean, and the cast here
        // relies on that type.
        if(((Boolean)value).booleanValue())
        {
            if(activity.getString(R.string.serviceMode).equals("http"))
                activity.startService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.serviceMode).equals("socket"))
                activity.startService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.setting_on));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else
        {
            if(activity.getString(R.string.serviceMode).equals("http"))
                activity.stopService(new Intent(activity, CheckNewService.class));
            if(activity.getString(R.string.serviceMode).equals("socket"))
                activity.stopService(new Intent(activity, TuisongService.class));
            preference.setSummary(activity.getString(R.string.setting_off));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox keep its new checked state.
        return true;
    }

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
}
