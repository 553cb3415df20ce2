/*
 * Sends a password change on a background thread. It reads the old and new passwords from the
 * fields, builds the edit URL from both URL-encoded values plus the common parameters, and parses
 * a ChangePasswordResponse. The server's message is always posted to the activity handler for
 * display. On success the saved password in the "login" preferences is blanked and the activity
 * finishes. Any exception is posted as an error task instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3644810.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask
    implements Runnable
{

    PasswordChangeTask(PasswordSubmitListener listener)
    {
        owner = listener;
    }

    public final void run()
    {
        try
        {
            String s = owner.oldPasswordField.getText().toString();
            String newPassword = owner.newPasswordField.getText().toString();
            ChangePasswordActivity activity = owner.owner.activity;
            StringBuilder builder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(activity, "")))).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?OldPassWord=");
            s = builder.append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(newPassword)).append(AppConfig.getCommonParams(activity)).toString();
            ChangePasswordResponse response = new ChangePasswordResponse(HttpClient.request(activity, s, 0, false, true));
            s = response.result.message;
            // The message is posted before the success check, so it is shown on failure as well as
            // on success.
            ChangePasswordActivity.getHandler(activity).post(new ShowPasswordMessageTask(this, s));
            if(response.result.success)
            {
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordErrorTask(this, exception));
        }
    }

    final PasswordSubmitListener owner;
}
