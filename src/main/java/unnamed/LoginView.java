/*
 * Builds the login screen by inflating its layout into this view, giving the username and password
 * fields to a LoginClickListener on the login button, and setting the title. LoginTask later uses
 * the activity field for the request, the preferences and finishing the screen.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.LoginActivity;
import cn.zhui.client3644810.R;

public final class LoginView extends RelativeLayout
{

    public LoginView(LoginActivity loginActivity, Context context)
    {
        super(context);
        activity = loginActivity;
        inflate(context, R.layout.account_login, this);
        EditText usernameText = (EditText)findViewById(R.id.account_username);
        EditText passwordText = (EditText)findViewById(R.id.account_password);
        ((TextView)findViewById(R.id.account_login_button)).setOnClickListener(new LoginClickListener(this, loginActivity, usernameText, passwordText));
        loginActivity.showTitle(getResources().getString(R.string.str_login_title), null);
    }

    final LoginActivity activity;
}
