/*
 * Copies the city picker's result into the add-receiver screen, filling up to three levels. It
 * acts only on request code 60234 with result code 10000 and stores the intent's "preCity" list on
 * the view. It then fills province, city and district in that order, setting each label to the
 * item's name and the receiver's matching id field to the item's id.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;

//
//        Module:添加收件人Activity;
//        Function: 将城市列表页面返回的省、市、区信息填入对应TextView;
public final class ReceiverAddressCityResultListener
    implements ActivityResultListener
{
    private WeShopReceiverAddressAddView view;

    public ReceiverAddressCityResultListener(WeShopReceiverAddressAddView view)
    {
        super();
        this.view = view;
    }
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Any other code pair is ignored, so a cancelled picker, which returns RESULT_CANCELED,
        // leaves the earlier choices untouched.
        if ((requestCode == 60234) && (resultCode == 10000))
        {
            // The picked list replaces the view's previous list even when it is null or empty; in
            // that case no label or id changes.
            WeShopReceiverAddressAddView.setCityList(this.view, data.getParcelableArrayListExtra("preCity"));
            if ((WeShopReceiverAddressAddView.getCityList(this.view) != null) && (WeShopReceiverAddressAddView.getCityList(this.view).size() > 0))
            {
            	//填充City信息TextView;
                WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiver(this.view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(0)).id;
                // Each deeper level needs a longer list. With two items, province and city are
                // set, while the district label and districtId keep their earlier values.
                if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 1)
                {
                    WeShopReceiverAddressAddView.getCityText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiver(this.view).cityId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getCityList(this.view).size() > 2)
                    {
                        WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiver(this.view).districtId = ((CityItem)WeShopReceiverAddressAddView.getCityList(this.view).get(2)).id;
                    }
                }
            }
        }
    }
}
