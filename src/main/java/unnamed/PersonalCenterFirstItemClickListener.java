/*
 * Handles a click on the first entry of a personal-center row. It launches the item's action with
 * the adapter's activity and then marks the personal center view as needing a refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

//
//        Module: 个人中心视图;
//        Function:个人中心条目点击处理;
final class PersonalCenterFirstItemClickListener
	implements android.view.View.OnClickListener
{
	private ShopItem item;
	private PersonalCenterAdapter outer;
	
	PersonalCenterFirstItemClickListener(PersonalCenterAdapter outer, ShopItem item)
	{
		this.outer = outer;
	    this.item = item;
	}
	
    @Override
    public final void onClick(View v)
    {
    	ActionLauncher.launch(this.outer.activity, this.item.action, null);
	    // The refresh flag is set right after the launch, whatever the action does.
	    WeShopPersonalCenterView.setNeedRefresh(this.outer.personalCenterView, true);
    }
}
