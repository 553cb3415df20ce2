/*
 * Performs a login request on a background thread. It builds the login URL from the URL-encoded
 * username and password plus the common parameters, sends it with HttpClient.request and parses a
 * LoginResponse. On success it saves the token in AppConfig and in the "login" preferences along
 * with the username, sets RESULT_OK and finishes the activity. On failure, or on any exception, it
 * posts a message task to the activity's handler so the UI update runs on that handler's thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3644810.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
    implements Runnable
{

    LoginTask(LoginClickListener listener, String name, String pass)
    {
        owner = listener;
        username = name;
        password = pass;
    }

    public final void run()
    {
        try
        {
            LoginActivity activity = owner.owner.activity;
            String s = username;
            String pass = password;
            StringBuilder builder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(activity, "")))).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=");
            s = builder.append(URLEncoder.encode(s)).append("&p=").append(URLEncoder.encode(pass)).append(AppConfig.getCommonParams(activity)).toString();
            LoginResponse response = new LoginResponse(HttpClient.request(activity, s, 0, false, true));
            if(response.result.success)
            {
                AppConfig.loginToken = response.token;
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.token);
                editor.putString("username", username);
                // The stored password is always overwritten with an empty string, so only the
                // token and username persist.
                editor.putString("password", "");
                editor.commit();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else
            {
                LoginActivity.getHandler(activity).post(new ShowLoginMessageTask(this, response));
            }
        }
        catch(Exception exception)
        {
            LoginActivity.getHandler(owner.owner.activity).post(new ShowLoginErrorTask(this, exception));
        }
    }

    final LoginClickListener owner;
    private String username;
    private String password;
}
