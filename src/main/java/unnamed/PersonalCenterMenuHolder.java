/*
 * Caches the views of one personal-center row that holds a first and a second entry, each with a
 * layout, icon, title and subtitle. The constructor ignores its argument and leaves every field
 * null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

//
//        Module: 个人中心视图;
//        Function:层级Holder;
public final class PersonalCenterMenuHolder
{
	LinearLayout layoutSecond;
	LinearLayout layoutFirst;
	ImageView iconFirst;
	TextView titleFirst;
	TextView subtitleFirst;
	TextView titleSecond;
	ImageView iconSecond;
	TextView subtitleSecond;
	
	PersonalCenterMenuHolder(WeShopPersonalCenterView centerView)
	{
	    super();
	}
}
