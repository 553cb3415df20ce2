/*
 * Sets the placeholder at once, fetches the bitmap on a pool of two threads shared by all loaders,
 * and posts the result back to the main thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/** Shows images from the server: the placeholder at once, the image when it has arrived. */
public final class ImageLoader {

	private static final ExecutorService POOL = Executors.newFixedThreadPool(2);

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** Shows the image of url, w x h, in the view. */
	public void loadImage(final Context context, String url, final ImageView view, Drawable placeholder, int width, int height, String ext, int mode) {
		if (placeholder != null) {
			view.setImageDrawable(placeholder);
		}
		// A null or empty url leaves only the placeholder.
		if (url == null || url.length() == 0) {
			return;
		}
		// An address starting with http is used as given; anything else becomes a sized server
		// address.
		final String address = url.startsWith("http") ? url : ApiClient.getImageUrl(context, url, width, height);
		// The tag marks this view's latest request, so a reused view whose tag has since changed
		// ignores the older bitmap.
		view.setTag(address);
		POOL.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final Bitmap bitmap = HttpClient.getBitmap(context, address);
					ImageLoader.this.handler.post(new Runnable() {
						@Override
						public void run() {
							if (bitmap != null && address.equals(view.getTag())) {
								view.setImageBitmap(bitmap);
							}
						}
					});
				}
				catch (Exception e) {
					ApiClient.log("ImageLoader", address + ": " + e);
				}
			}
		});
	}
}
