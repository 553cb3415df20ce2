package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.ManageAccountActivity;
import cn.zhui.client3644810.R;

public final class ManageAccountView extends RelativeLayout
{

    public ManageAccountView(ManageAccountActivity manageaccountactivity, Context context)
    {
        super(context);
        activity = manageaccountactivity;
        inflate(context, R.layout.account_manage, this);
        activity.list = (ListView)findViewById(R.id.account_list);
        activity.list.setDividerHeight(1);
        ArrayAdapter arrayadapter = new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, new String[] {
            manageaccountactivity.getString(R.string.str_change_username), manageaccountactivity.getString(R.string.str_change_password_item), manageaccountactivity.getString(R.string.str_login), manageaccountactivity.getString(R.string.str_my_info)
        });
        activity.list.setAdapter(arrayadapter);
        activity.list.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
        manageaccountactivity.showTitle(getResources().getString(R.string.str_account_manage), null);
    }

    final ManageAccountActivity activity;
}
