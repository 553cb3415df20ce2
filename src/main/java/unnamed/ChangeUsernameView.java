/*
 * Builds the change-username screen. It inflates its layout, hands the new-username and password
 * fields to a UsernameSubmitListener on the submit control, and sets the activity title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.ChangeUsernameActivity;
import cn.zhui.client3644810.R;

public final class ChangeUsernameView extends RelativeLayout
{

    public ChangeUsernameView(ChangeUsernameActivity usernameActivity, Context context)
    {
        super(context);
        activity = usernameActivity;
        // The layout must be attached here before the findViewById lookups, which return null for
        // ids they cannot find.
        inflate(context, R.layout.account_change_username, this);
        EditText firstText = (EditText)findViewById(R.id.account_new_username);
        EditText secondText = (EditText)findViewById(R.id.account_username_password);
        ((TextView)findViewById(R.id.account_username_submit)).setOnClickListener(new UsernameSubmitListener(this, usernameActivity, firstText, secondText));
        usernameActivity.showTitle(getResources().getString(R.string.str_change_username), null);
    }

    final ChangeUsernameActivity activity;
}
