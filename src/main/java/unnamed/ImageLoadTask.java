/*
 * Fetches one image on AsyncTask's worker thread and sets it as the view's background on the main
 * thread. The image address comes from ApiClient.getImageUrl, asked for the screen's width in
 * pixels and height 0.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/** Loads an image of the server as the background of a view. */
public final class ImageLoadTask extends AsyncTask<Void, Void, Bitmap> {

	private final Activity activity;

	private final View view;

	private final String url;

	public ImageLoadTask(Activity activity, View view, String url) {
		this.activity = activity;
		this.view = view;
		this.url = url;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		try {
			return HttpClient.getBitmap(this.activity, ApiClient.getImageUrl(this.activity, this.url, this.activity.getResources().getDisplayMetrics().widthPixels, 0));
		}
		catch (Exception e) {
			ApiClient.log("ImageLoadTask", this.url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		if (bitmap != null) {
			this.view.setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), bitmap));
		}
	}
}
