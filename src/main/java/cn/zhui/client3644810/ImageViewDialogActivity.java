/*
 * Shows one server image full-screen through ImageLoader, with R.drawable.placeholder_image as the
 * default, and opens the viewer on a tap.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenViewerClickListener;

/** Shows one image of the server, named by the "SourceID" extra; a tap opens the viewer. */
public class ImageViewDialogActivity extends Activity {

	public ImageLoader imageLoader = new ImageLoader();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView image = new ImageView(this);
		image.setId(R.id.image);
		setContentView(image);
		this.imageLoader.loadImage(this, ApiClient.getSourceImageUrl(this, getSourceId(this)), image, getResources().getDrawable(R.drawable.placeholder_image), 0, 0, null, 0);
		image.setOnClickListener(new OpenViewerClickListener(this));
	}

	/**
	 * Reads the intent on each call; the result is null when the "SourceID" extra is absent.
	 */
	public static String getSourceId(ImageViewDialogActivity activity) {
		return activity.getIntent().getStringExtra("SourceID");
	}
}
