package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3644810.LoginActivity;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    LoginClickListener(LoginView loginview, LoginActivity loginactivity, EditText usernameText, EditText passwordText)
    {
        owner = loginview;
        usernameField = usernameText;
        passwordField = passwordText;
    }

    public final void onClick(View view)
    {
        String s = usernameField.getText().toString().trim();
        String s1 = passwordField.getText().toString().trim();
        if(s != null && s1 != null && !s.equals("") && !s1.equals(""))
            (new Thread(new LoginTask(this, s, s1))).start();
    }

    final LoginView owner;
    private EditText usernameField;
    private EditText passwordField;
}
