/*
 * Keeps the logo and the four text views of one shop row, so a recycled row is rebound without
 * view lookups; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 附近商家holder
 */
public final class AroundShopViewHolder {
    RoundImageView avatarImage; // logo图片

    TextView nameText;

    TextView categoryText;

    TextView hoursText;

    TextView distanceText;
    

    public AroundShopViewHolder (WeShopAroundView aroundView){
        
    }

}
