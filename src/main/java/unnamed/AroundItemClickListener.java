/*
 * Opens the detail of a tapped nearby shop. It builds an action item with a fixed action id and
 * type, then starts an AroundShopDetailTask with the id of the shop at the tapped position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 附近商家项被点击之后监听器
 */
public final class AroundItemClickListener implements AdapterView.OnItemClickListener {
    
    private WeShopAroundView aroundView;
    
    public AroundItemClickListener(WeShopAroundView aroundView){
        this.aroundView = aroundView;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionId = 281;
        actionItem.actionType = 200012; // BaseActivity shows the "AroundShopDetail" extra

        // The position indexes the view's shop list directly, and that is the same list the shop
        // adapter shows.
        new AroundShopDetailTask(WeShopAroundView.getActivity(aroundView), actionItem, 1, WeShopAroundView.getShops(aroundView).get(position).id, null, null, null).execute();
    }

}
