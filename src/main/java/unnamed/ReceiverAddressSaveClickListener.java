/*
 * Validates the add-receiver form and starts the save once every check passes. Checks run in a
 * fixed order: region ids, detailed address, name, mobile number, post code. The first failure
 * shows its toast and returns. Each field that passes is copied into the view's receiver right
 * away, so a later failure still leaves the earlier fields written. When every check passes, it
 * builds fullAddress, copies the default flag, shows the loading dialog and runs
 * ReceiverAddressSaveTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function:保存按钮监听事件;
public final class ReceiverAddressSaveClickListener
    implements View.OnClickListener
{
    final WeShopReceiverAddressAddView view;

    public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView view)
    {
        super();
        this.view = view;
    }
    //监听到Click事件执行;
    @Override
    public final void onClick(View v)
    {
    	//如果未选择城市;
        if ((WeShopReceiverAddressAddView.getReceiver(this.view).provinceId == 0) || (WeShopReceiverAddressAddView.getReceiver(this.view).cityId == 0) || (WeShopReceiverAddressAddView.getReceiver(this.view).districtId == 0))
        {
        	//Toast提示;
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.ReceiverAddressEdit5, Toast.LENGTH_SHORT).show();
            // A region id of 0 counts as not chosen; for example, province 11 and city 1101 with
            // district 0 still stop here.
            return;
        }
        //如果详细地址为空;
        else if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0)
        {
            // Only an empty field fails; text made of spaces has a length above 0 and passes this
            // and the later checks.
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.ReceiverAddressEdit4, Toast.LENGTH_SHORT).show();
            return;
        }
        else
        {
            WeShopReceiverAddressAddView.getReceiver(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
            //如果收件人姓名为空;
            if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0)
            {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.ReceiverAddressEdit1, Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                WeShopReceiverAddressAddView.getReceiver(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
                //手机号为空;
                if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0)
                {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.ReceiverAddressEdit2, Toast.LENGTH_SHORT).show();
                    return;
                }
                else
                {
                	//获取文本中的内容到模型中;
                    WeShopReceiverAddressAddView.getReceiver(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
                    // Post code is the last required field. Area code, phone number and extension
                    // are not checked before the save.
                    if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0)
                    {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.ReceiverAddressEdit3, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    else//保存数据;
                    {
                        WeShopReceiverAddressAddView.getReceiver(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
                        // The labels and the address are joined with single spaces; for example,
                        // "A", "B", "C" and "Room 1" give "A B C Room 1".
                        WeShopReceiverAddressAddView.getReceiver(this.view).fullAddress = WeShopReceiverAddressAddView.getProvinceText(this.view).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiver(this.view).address;
                        // The default flag is taken from the view's getIsDefault, not from the
                        // receiver's earlier value.
                        WeShopReceiverAddressAddView.getReceiver(this.view).isDefault = WeShopReceiverAddressAddView.getIsDefault(this.view);
                        // ReceiverAddressSaveTask dismisses this dialog on success, on failure and
                        // on exception.
                        this.view.loadingDialog.show();
                        //开启线程保存收件人;
                        (new Thread(new ReceiverAddressSaveTask(this))).start();
                    }
                }
            }
        }
    }
}
