package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{

    public ChangePasswordView(ChangePasswordActivity changepasswordactivity, Context context)
    {
        super(context);
        activity = changepasswordactivity;
        inflate(context, 2130903063, this);
        EditText oldPasswordText = (EditText)findViewById(2131361880);
        EditText newPasswordText = (EditText)findViewById(2131361881);
        ((TextView)findViewById(2131361882)).setOnClickListener(new PasswordSubmitListener(this, changepasswordactivity, oldPasswordText, newPasswordText));
        changepasswordactivity.showTitle(getResources().getString(2131165350), null);
    }

    final ChangePasswordActivity activity;
}
