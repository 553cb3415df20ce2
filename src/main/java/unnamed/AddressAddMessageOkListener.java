/*
 * Dialog click listener built from the receiver-address add view, with an empty click handler, so
 * pressing its button runs no code of its own.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:空的对话框点击监听器;
public final class AddressAddMessageOkListener
    implements android.content.DialogInterface.OnClickListener
{
    public AddressAddMessageOkListener(WeShopReceiverAddressAddView addView)
    {
        super();
    }
    /**
     * Does nothing on click. The constructor argument is not stored.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
