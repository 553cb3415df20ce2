/*
 * Builds the change-password screen. It inflates its layout, gives the old and new password fields
 * to a PasswordSubmitListener on the submit control, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.ChangePasswordActivity;
import cn.zhui.client3644810.R;

public final class ChangePasswordView extends RelativeLayout
{

    public ChangePasswordView(ChangePasswordActivity passwordActivity, Context context)
    {
        super(context);
        activity = passwordActivity;
        // Inflating with this view as root attaches the layout, so the findViewById lookups below
        // can find their ids; they must run after this line.
        inflate(context, R.layout.account_change_password, this);
        EditText oldPasswordText = (EditText)findViewById(R.id.account_old_password);
        EditText newPasswordText = (EditText)findViewById(R.id.account_new_password);
        ((TextView)findViewById(R.id.account_password_submit)).setOnClickListener(new PasswordSubmitListener(this, passwordActivity, oldPasswordText, newPasswordText));
        passwordActivity.showTitle(getResources().getString(R.string.str_change_password), null);
    }

    final ChangePasswordActivity activity;
}
