/*
 * Click handler that launches the ShopItem's own action through the adapter's activity, with no
 * extra item.
 */
package unnamed;

import android.view.View;

/** Opens the good of a row's right card. */
final class RightItemClickListener implements View.OnClickListener {

	private final ShopHomeAdapter adapter;

	private final ShopItem item;

	RightItemClickListener(ShopHomeAdapter adapter, ShopItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The action is read at tap time, so it reflects the item as it is then.
		ActionLauncher.launch(adapter.activity, item.action, null);
	}
}
