/*
 * Inflates the list layout into itself and stores the found ListView, with a one-pixel divider, in
 * the activity's listView field. It calls setupOptions only after that field is set.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

public final class OptionListLayout extends RelativeLayout
{
    public OptionListLayout(final OptionListActivity optionListActivity, final Context context) {
        super(context);
        this.inflate(context, R.layout.listview, this);
        optionListActivity.listView = (ListView)this.findViewById(R.id.listview);
        optionListActivity.listView.setDividerHeight(1);
        OptionListActivity.setupOptions(optionListActivity);
    }
}
