package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3644810.LoginActivity;

import java.net.URLEncoder;

final class LoginTask
    implements Runnable
{

    LoginTask(LoginClickListener loginclicklistener, String s, String s1)
    {
        owner = loginclicklistener;
        username = s;
        password = s1;
    }

    public final void run()
    {
        try
        {
            LoginActivity loginactivity = owner.owner.activity;
            String s = username;
            String s1 = password;
            StringBuilder stringbuilder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(loginactivity, "")))).append("/passport/UserLogin.").append(AppConfig.pageExtension).append("?u=");
            s = stringbuilder.append(URLEncoder.encode(s)).append("&p=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(loginactivity)).toString();
            LoginResponse loginresponse = new LoginResponse(HttpClient.request(loginactivity, s, 0, false, true));
            if(loginresponse.result.success)
            {
                AppConfig.loginToken = loginresponse.token;
                SharedPreferences.Editor editor = loginactivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresponse.token);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                loginactivity.setResult(Activity.RESULT_OK);
                loginactivity.finish();
            } else
            {
                LoginActivity.getHandler(loginactivity).post(new ShowLoginMessageTask(this, loginresponse));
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
