/*
 * On click, reads and trims the username and password fields. Only when both are non-empty does it
 * start a LoginTask on a new thread, so the request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3644810.LoginActivity;

final class LoginClickListener
    implements android.view.View.OnClickListener
{

    LoginClickListener(LoginView loginView, LoginActivity loginActivity, EditText usernameText, EditText passwordText)
    {
        owner = loginView;
        usernameField = usernameText;
        passwordField = passwordText;
    }

    public final void onClick(View view)
    {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // Input made only of spaces trims to an empty string and starts no request.
        if(username != null && password != null && !username.equals("") && !password.equals(""))
            (new Thread(new LoginTask(this, username, password))).start();
    }

    final LoginView owner;
    private EditText usernameField;
    private EditText passwordField;
}
