package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.LoginActivity;

public final class LoginView extends RelativeLayout
{

    public LoginView(LoginActivity loginactivity, Context context)
    {
        super(context);
        activity = loginactivity;
        inflate(context, 2130903105, this);
        EditText usernameText = (EditText)findViewById(2131361929);
        EditText passwordText = (EditText)findViewById(2131362063);
        ((TextView)findViewById(2131362064)).setOnClickListener(new LoginClickListener(this, loginactivity, usernameText, passwordText));
        loginactivity.showTitle(getResources().getString(2131165356), null);
    }

    final LoginActivity activity;
}
