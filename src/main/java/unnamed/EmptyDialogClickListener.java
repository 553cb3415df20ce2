/*
 * Dialog click listener whose handler does nothing; the constructor's activity argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.BaseActivity;

public final class EmptyDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public EmptyDialogClickListener(BaseActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int i)
    {
    }
}
