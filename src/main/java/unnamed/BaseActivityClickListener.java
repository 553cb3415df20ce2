/*
 * Switches the host activity to a fixed tab on click, passing the index captured at construction
 * together with true to selectTab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.BaseActivity;

public final class BaseActivityClickListener
    implements android.view.View.OnClickListener
{

    public BaseActivityClickListener(BaseActivity hostActivity, int i)
    {
        activity = hostActivity;
        index = i;
    }

    public final void onClick(View view)
    {
        activity.selectTab(index, true);
    }

    private BaseActivity activity;
    private int index;
}
