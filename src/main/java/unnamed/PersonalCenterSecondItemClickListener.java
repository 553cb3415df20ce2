/*
 * Handles a click on the second entry of a personal-center row in the same way as the first-entry
 * listener: it launches the item's action, then marks the personal center view for refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopPersonalCenterView;

final class PersonalCenterSecondItemClickListener
	implements android.view.View.OnClickListener
{
	private ShopItem item;
	private PersonalCenterAdapter outer;
    
	PersonalCenterSecondItemClickListener(PersonalCenterAdapter outer, ShopItem item)
	{
		this.outer = outer;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(this.outer.activity, this.item.action, null);
		WeShopPersonalCenterView.setNeedRefresh(this.outer.personalCenterView, true);
	}	
}
