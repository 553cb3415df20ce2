/*
 * Groups the views of one shopping cart row: an arrow, two side layouts, a logo and seven text
 * views. The constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopCartView;

/**
 * 购物车Holder
 */
public final class CartItemHolder {
    ImageView arrowImage;

    LinearLayout leftLayout;

    LinearLayout rightLayout;

    ImageView logoImage; // logo图片

    TextView nameText;

    TextView labelText;

    TextView timeText;

    TextView priceText;

    TextView distanceText;

    TextView countText;

    TextView totalText;

    CartItemHolder(WeShopCartView cartView) {
    }
}
