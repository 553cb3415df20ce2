package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3644810.MyApplication;

final class ExitConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    ExitConfirmListener(HtmlBackClickListener htmlbackclicklistener)
    {
        owner = htmlbackclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        owner.owner.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.clearSession();
        System.exit(0);
    }

    private HtmlBackClickListener owner;
}
