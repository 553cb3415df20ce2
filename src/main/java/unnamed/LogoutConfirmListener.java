/*
 * Dialog button handler that logs the user out. It clears the in-memory login token and blanks the
 * saved login string, username and password in the "login" preferences. It then resets TSID and
 * haveSend in the app settings, sets result 1 and finishes the activity reached through its parent
 * listener.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener
{

    private UserInfoLogoutClickListener parent;

    LogoutConfirmListener(UserInfoLogoutClickListener listener)
    {
        super();
        this.parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        AppConfig.loginToken = "";
        SharedPreferences.Editor editor = this.parent.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the blanked values are stored before the activity
        // finishes.
        editor.commit();
        this.parent.parent.activity.setResult(1);
        PrefsWrapper prefs = new PrefsWrapper(this.parent.parent.activity.getBaseContext().getSharedPreferences(AppConfig.SETTINGS, Context.MODE_PRIVATE));
        prefs.put("TSID", "");
        prefs.put("haveSend", false);
        this.parent.parent.activity.finish();
    }
}
