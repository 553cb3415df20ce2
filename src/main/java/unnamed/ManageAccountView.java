package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{

    public ManageAccountView(ManageAccountActivity manageaccountactivity, Context context)
    {
        super(context);
        activity = manageaccountactivity;
        inflate(context, 2130903147, this);
        activity.list = (ListView)findViewById(2131362149);
        activity.list.setDividerHeight(1);
        ArrayAdapter arrayadapter = new ArrayAdapter(manageaccountactivity, android.R.layout.simple_list_item_1, new String[] {
            manageaccountactivity.getString(2131165349), manageaccountactivity.getString(2131165249), manageaccountactivity.getString(2131165351), manageaccountactivity.getString(2131165352)
        });
        activity.list.setAdapter(arrayadapter);
        activity.list.setOnItemClickListener(new ManageAccountItemClickListener(this, manageaccountactivity));
        manageaccountactivity.showTitle(getResources().getString(2131165283), null);
    }

    final ManageAccountActivity activity;
}
