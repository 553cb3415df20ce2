/*
 * Shows an album of picture URLs taken from the "piclist" extra inside the content layer that
 * BaseActivity builds. It adds a camera photo to the album when the camera screen returns
 * successfully.
 */
package cn.zhui.client3644810;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.zhui.client3644810.view.WeShopAlbumView;

/** The album of the pictures of the "piclist" extra, with the camera. */
public class AlbumActivity extends BaseActivity {

	WeShopAlbumView albumView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setActionBarTitle(getString(R.string.album_title));
		Serializable extra = getIntent().getSerializableExtra("piclist");
		List<String> pictures = new ArrayList<String>();
		// The extra may be a String array or any List, and list elements become strings through
		// String.valueOf, so a null entry becomes "null". A missing or other-typed extra gives an
		// empty album.
		if (extra instanceof String[]) {
			pictures.addAll(Arrays.asList((String[]) extra));
		}
		else if (extra instanceof List) {
			for (Object picture : (List<?>) extra) {
				pictures.add(String.valueOf(picture));
			}
		}
		albumView = new WeShopAlbumView(this, pictures);
		this.touchLayer.addView(albumView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and failed results get only BaseActivity's handling, which runs
		// first through super.
		if (requestCode == 50001 && resultCode == RESULT_OK) {
			albumView.addCameraPhoto();
		}
	}
}
