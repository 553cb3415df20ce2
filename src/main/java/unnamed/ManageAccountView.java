/*
 * Builds the account management screen. It inflates its layout, stores the list in the activity's
 * list field, fills it with four text rows and routes taps to ManageAccountItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.ManageAccountActivity;
import cn.zhui.client3644810.R;

public final class ManageAccountView extends RelativeLayout
{

    public ManageAccountView(ManageAccountActivity accountActivity, Context context)
    {
        super(context);
        activity = accountActivity;
        inflate(context, R.layout.account_manage, this);
        activity.list = (ListView)findViewById(R.id.account_list);
        activity.list.setDividerHeight(1);
        // The item listener switches on position in this row order, so reordering these strings
        // needs the same change in its cases.
        ArrayAdapter adapter = new ArrayAdapter(accountActivity, android.R.layout.simple_list_item_1, new String[] {
            accountActivity.getString(R.string.str_change_username), accountActivity.getString(R.string.str_change_password_item), accountActivity.getString(R.string.str_login), accountActivity.getString(R.string.str_my_info)
        });
        activity.list.setAdapter(adapter);
        activity.list.setOnItemClickListener(new ManageAccountItemClickListener(this, accountActivity));
        accountActivity.showTitle(getResources().getString(R.string.str_account_manage), null);
    }

    final ManageAccountActivity activity;
}
