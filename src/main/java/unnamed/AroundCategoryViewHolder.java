/*
 * Keeps a city row's name view so a recycled row skips the lookup; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 类别holder
 */
public final class AroundCategoryViewHolder {
    TextView nameText;//城市名

    public AroundCategoryViewHolder(WeShopAroundView aroundView){
        
    }
}
