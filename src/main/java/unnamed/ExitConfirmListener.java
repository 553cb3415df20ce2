/*
 * On the dialog's confirm button, sets the activity result to OK, clears the application session,
 * and terminates the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3644810.MyApplication;

final class ExitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    ExitConfirmListener(HtmlBackClickListener listener)
    {
        owner = listener;
    }

    public final void onClick(DialogInterface dialog, int i)
    {
        owner.owner.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.clearSession();
        // This must come last, since nothing after System.exit runs.
        System.exit(0);
    }

    private HtmlBackClickListener owner;
}
