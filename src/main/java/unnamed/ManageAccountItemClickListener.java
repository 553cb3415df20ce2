/*
 * Opens the account screen that matches the tapped row of the account list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3644810.ChangePasswordActivity;
import cn.zhui.client3644810.ChangeUsernameActivity;
import cn.zhui.client3644810.LoginActivity;
import cn.zhui.client3644810.ManageAccountActivity;
import cn.zhui.client3644810.UserInfoActivity;

final class ManageAccountItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    /**
     * The activity argument is not kept; screens are started from the view's activity field
     * instead.
     */
    ManageAccountItemClickListener(ManageAccountView accountView, ManageAccountActivity accountActivity)
    {
        owner = accountView;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Positions follow the adapter order in ManageAccountView: 0 is change username, 1 change
        // password, 2 login and 3 my info. Any other position leaves the intent with no class set.
        switch(position)
        {
        case 0:
            intent.setClass(owner.activity, ChangeUsernameActivity.class);
            break;

        case 1:
            intent.setClass(owner.activity, ChangePasswordActivity.class);
            break;

        case 2:
            intent.setClass(owner.activity, LoginActivity.class);
            break;

        case 3:
            intent.setClass(owner.activity, UserInfoActivity.class);
            break;

        default:
            break;
        }
        // Every screen started here receives the extra "isExtends" set to true.
        intent.putExtra("isExtends", true);
        owner.activity.startActivity(intent);
    }

    private ManageAccountView owner;
}
