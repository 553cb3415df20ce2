/*
 * Keeps the album view and, on construction, registers a CameraClickListener holding this host on
 * the given camera button, so camera taps reach that listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopAlbumView;

/** Ties the album view to its camera button. */
public final class AlbumHost {

	final WeShopAlbumView albumView;

	public AlbumHost(WeShopAlbumView albumView, View cameraButton) {
		this.albumView = albumView;
		cameraButton.setOnClickListener(new CameraClickListener(this));
	}
}
