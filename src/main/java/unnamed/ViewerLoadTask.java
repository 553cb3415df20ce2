/*
 * Downloads the source image for the id in the background and writes it as a PNG named by the
 * current time into the app's external pictures directory. Back on the UI thread, it toasts the
 * saved path. If any step threw, the result is null and it shows the failure text instead.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.zhui.client3644810.ImageViewerActivity;
import cn.zhui.client3644810.R;

/** Saves the viewer's image as a PNG in the app's pictures folder and says where. */
final class ViewerLoadTask extends AsyncTask<Void, Void, File> {

	private final ImageViewerActivity activity;

	private final String sourceId;

	ViewerLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected File doInBackground(Void... params) {
		try {
			Bitmap bitmap = HttpClient.getBitmap(this.activity, ApiClient.getSourceImageUrl(this.activity, this.sourceId));
			File file = new File(this.activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			try {
				// The quality of 100 is ignored for PNG, which is lossless.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			finally {
				// The stream closes even when compress throws, and that exception then reaches the
				// catch below, which returns null.
				out.close();
			}
			return file;
		}
		catch (Exception e) {
			ApiClient.log("ViewerLoadTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(File file) {
		String text = file == null ? this.activity.getString(R.string.viewer_save_failed) : this.activity.getString(R.string.viewer_saved) + file.getPath();
		Toast.makeText(this.activity, text, Toast.LENGTH_LONG).show();
	}
}
