/*
 * Caches the header row's views (user identity, VIP and level display, points, balance and the
 * info container) so they can be filled without repeated lookups. The fields are package-private
 * and start null. The constructor keeps nothing from the center view it receives, so callers must
 * assign each field before use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.component.LayoutImageView;
import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopPersonalCenterView;

//
//        Module: 个人中心视图;
//        Function:个人中心-第一层容器Holder,包含:用户头像;用户昵称;用户Vip;用户等级;积分;余额;
public final class PersonalCenterHeaderHolder
{
	View divider;
	ImageView badgeIcon;
	TextView nameText;
	RoundImageView avatar;
	LayoutImageView vipImage;
	TextView levelText;
	TextView pointsText;
	TextView balanceText;
	LinearLayout infoLayout;
	       
	PersonalCenterHeaderHolder(WeShopPersonalCenterView centerView)
	{
	    super();
	}
}
