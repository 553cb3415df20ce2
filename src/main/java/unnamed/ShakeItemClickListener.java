/*
 * On click, launches the first action of the shake view's current shake item, so that item must
 * have at least one action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CShakeView;

final class ShakeItemClickListener implements android.view.View.OnClickListener{
	private ShakeItemHolder holder;

	ShakeItemClickListener(ShakeItemHolder itemHolder) {
		this.holder = itemHolder;
	}

	@Override
	public void onClick(View view) {
		ActionLauncher.launch(CShakeView.getActivity(holder.shakeView), CShakeView.getShakeItem(holder.shakeView).actions.get(0),
				null);

	}
}
