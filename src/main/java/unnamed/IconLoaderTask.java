/*
 * Loads the splash icon off the UI thread and shows it. load reads a cached PNG from app storage,
 * named from a hash of the URL, or downloads, scales and caches the bitmap. onPostExecute then
 * shows the bitmap on the UI thread and counts down the splash latch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3644810.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 图标加载器。
 */
public final class IconLoaderTask extends AsyncTask<String, Void, Bitmap>
{
	final HtmlModeActivity activity;

	private Context context = null;
	private ImageView imageView = null;
	ArrayList items = null;

	/**
	 * 图标加载器。
	 * 
	 * @param activity
	 *            HtmlModeActivity。
	 * @param context
	 *            Context。
	 * @param imageView
	 *            ImageView；图像面板。
	 * @param items
	 *            动作项目列表。
	 */
	public IconLoaderTask (HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
	{
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}

	@Override
	protected final Bitmap doInBackground (String... params)
	{
		return load(params);
	}

	@Override
	protected final void onPostExecute (Bitmap b)
	{
		if (b != null)
		{
			imageView.setImageBitmap(b);
			// In link mode 0, a tap on the icon launches the first action item through
			// IconClickListener.
			if (activity.splashConfig.linkMode == 0)
			{
				imageView.setOnClickListener(new IconClickListener(this));
			}
			HtmlModeActivity.setSplashLoaded(activity, true);
		}
		// Counted down even when loading failed and b is null, so the code waiting on the latch is
		// released on failure too.
		HtmlModeActivity.getSplashLatch().countDown();
	}

	private Bitmap load (String... params)
	{
		Bitmap b = null;
		try
		{
			String url = params[0];
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
			if (activity.getFileStreamPath(filename).exists())
			{
				b = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			}
			else
			{
				Bitmap bCache = HttpClient.getBitmap(context, url);
				int height = bCache.getHeight();
				int width = bCache.getWidth();
				// Scales to 60% of the display width and keeps the aspect ratio. A 1080 display
				// and a 400×200 source give 648×324. A source already at that size is used as it is.
				int targetWidth = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				b = Bitmap.createScaledBitmap(bCache, targetWidth, targetWidth * height / width, true);
				// createScaledBitmap can return its source when the size already matches, so the
				// source is recycled only when a new bitmap was made.
				if (b != bCache)
				{
					bCache.recycle();
				}
				FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
				b.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}
		catch (Exception e)
		{
			// Failures are only logged. b stays null unless the scaled bitmap was made before a
			// later step failed.
			e.printStackTrace();
		}
		return b;
	}
}
