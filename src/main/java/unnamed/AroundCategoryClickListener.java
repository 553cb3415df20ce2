/*
 * Handles a tap on a city in the city dialog. It stores the city at the tapped position as the
 * selection and closes the dialog. It then resets paging to page 1, empties the shop list, shows
 * the city name on the label and starts a background fetch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * Cityitem类别listener
 */
public final class AroundCategoryClickListener implements AdapterView.OnItemClickListener {

    private WeShopAroundView aroundView;
    
    public AroundCategoryClickListener(WeShopAroundView aroundView){
        this.aroundView = aroundView;
    }
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeShopAroundView.setSelectedCity(aroundView, WeShopAroundView.getCities(aroundView).get(position));
        
        WeShopAroundView.getCityDialog().dismiss();
        
        WeShopAroundView.setPageIndex(aroundView, 1);
        // The list is cleared before the fetch starts, because the fetch appends its shops to this
        // list.
        WeShopAroundView.getShops(aroundView).clear();

        // 更改标签位置名称
        WeShopAroundView.getCityText(aroundView).setText(WeShopAroundView.getSelectedCity(aroundView).name);// 获取所选市区名称

        new Thread(WeShopAroundView.getFetchRunnable(aroundView)).start();
    }

}
