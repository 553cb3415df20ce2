/*
 * On click, shows the activity's progress dialog and then starts a new thread running
 * ArgueSubmitTask, so the network request runs off the click callback.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.WeShopArgueActivity;

public final class ArgueSubmitListener  implements View.OnClickListener
{

    final WeShopArgueActivity activity;

    public ArgueSubmitListener(WeShopArgueActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        WeShopArgueActivity.getProgressDialog(this.activity).show();
        (new Thread(new ArgueSubmitTask(this))).start();
    }
}
