/*
 * On a tap, opens AlbumActivity from the adapter's activity and passes it a one-element "piclist"
 * array holding only this item's url, with "isExtends" set to false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.AlbumActivity;

/** Shows the tapped album picture. */
final class AlbumItemClickListener implements View.OnClickListener {

	private final AlbumGridAdapter adapter;

	private final AlbumItem item;

	AlbumItemClickListener(AlbumGridAdapter adapter, AlbumItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(this.adapter.activity, AlbumActivity.class);
		intent.putExtra("isExtends", false);
		intent.putExtra("piclist", new String[] { this.item.url });
		this.adapter.activity.startActivity(intent);
	}
}
