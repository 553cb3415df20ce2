/*
 * Opens the local settings screen from the owning options adapter's activity when the settings
 * option is clicked, and passes no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.LocalSettingsActivity;

/**
 * "设置"选项点击事件
 * 
 */
final class SettingsClickListener implements View.OnClickListener {
	/**
	 * 持有主体对象
	 */
	private OptionAdapter owner;

	/**
	 * 赋值构造
	 * 
	 * @param owner
	 *            OptionAdapter
	 */
	SettingsClickListener(OptionAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// 转向"设置"页
		owner.activity.startActivity(new Intent(owner.activity, LocalSettingsActivity.class));
	}
}
