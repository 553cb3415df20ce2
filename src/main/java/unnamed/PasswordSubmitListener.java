/*
 * Starts one PasswordChangeTask on a new thread for each click. That task reads the two password
 * fields held here, with whatever text they contain at that moment, including empty text.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3644810.ChangePasswordActivity;

final class PasswordSubmitListener
    implements android.view.View.OnClickListener
{

    PasswordSubmitListener(ChangePasswordView passwordView, ChangePasswordActivity passwordActivity, EditText oldPasswordText, EditText newPasswordText)
    {
        owner = passwordView;
        oldPasswordField = oldPasswordText;
        newPasswordField = newPasswordText;
    }

    public final void onClick(View view)
    {
        (new Thread(new PasswordChangeTask(this))).start();
    }

    final ChangePasswordView owner;
    final EditText oldPasswordField;
    final EditText newPasswordField;
}
