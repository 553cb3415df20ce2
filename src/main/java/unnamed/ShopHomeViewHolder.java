/*
 * Caches the card, image, image box, title and price views for both halves of a shop home row; the
 * constructor ignores its argument and ShopHomeAdapter fills the fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopShopHomeView;

public final class ShopHomeViewHolder {
	LinearLayout leftCard;
	ImageView leftImage;
	TextView leftTitle, leftPrice;
	
	RelativeLayout leftImageBox;
	RelativeLayout rightImageBox;
	
	LinearLayout rightCard;
	ImageView rightImage;
	TextView rightTitle, rightPrice;

	ShopHomeViewHolder(WeShopShopHomeView view) {
	}
}
