/*
 * Starts the camera to take an album photo when fewer than nine photos are counted, otherwise it
 * shakes a view. The image is written to a fixed file under the app's external files folder. If
 * external storage is not mounted, a dialog shows the storage state instead. The result returns to
 * the activity under request code 50001.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraClickListener implements View.OnClickListener {
	private AlbumHost holder;

	CameraClickListener(AlbumHost holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The list holds one entry more than the counted photos, so a size of 10 means nine
		// counted photos and the limit is reached.
		if (WeShopAlbumView.getPhotoList(holder.albumView).size() < 10) {
			String state = Environment.getExternalStorageState();
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				// The same path serves every shot, so each new photo overwrites the previous
				// camera.jpg.
				WeShopAlbumView.setCameraPath(holder.albumView, 
						Environment.getExternalStorageDirectory().getAbsolutePath()
						+ File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(holder.albumView).getPackageName() + "/files/camera.jpg");
				////// 创建File对象用于存储拍照的图片 /////////////
				File path = new File(WeShopAlbumView.getCameraPath(holder.albumView));
				try {
					// Parent folders and the empty file are created only when the file is missing.
					// An IOException is logged, and the capture intent still starts.
					if (!path.exists()) {
						path.getParentFile().mkdirs();
						path.createNewFile();
					}
				} catch (IOException e) {
					ApiClient.log("ZhuiDebug", "Could not create file. " + e);
				}
				
				ApiClient.log("ZhuiDebug", WeShopAlbumView.getCameraPath(holder.albumView));
				Uri imageUri = Uri.fromFile(path);
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// The activity's result handler must match request code 50001 to pick up the
				// photo.
				WeShopAlbumView.getActivity(holder.albumView).startActivityForResult(intent,
						50001);
			} else {
				new AlertDialog.Builder(WeShopAlbumView.getActivity(holder.albumView))
				.setMessage(
						WeShopAlbumView.getActivity(holder.albumView).getString(
								R.string.misc_sdcard_contact_admin) + state)
				.setCancelable(true).create().show();
			}
		} else {
			WeShopAlbumView.getShakeView(holder.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(holder.albumView));
		}
	}
}
