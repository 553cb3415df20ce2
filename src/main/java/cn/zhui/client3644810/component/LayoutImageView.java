/*
 * Clears the row and adds one square, center-cropped thumbnail per list entry, stopping after
 * eight. Each is loaded at the cell's pixel size through the activity's image loader. Every
 * thumbnail shares one intent aimed at ImageViewDialogActivity and gets a click listener picked by
 * its index, so listener k handles the thumbnail at position k.
 */
package cn.zhui.client3644810.component;

import java.util.List;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.ImageViewDialogActivity;
import unnamed.ApiClient;
import unnamed.DensityUtil;
import unnamed.ThumbnailClickListener0;
import unnamed.ThumbnailClickListener1;
import unnamed.ThumbnailClickListener2;
import unnamed.ThumbnailClickListener3;
import unnamed.ThumbnailClickListener4;
import unnamed.ThumbnailClickListener5;
import unnamed.ThumbnailClickListener6;
import unnamed.ThumbnailClickListener7;
import unnamed.ThumbnailInfo;

/** A row of up to eight thumbnails; a tap opens the image preview. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Shows the thumbnails of the list (ThumbnailInfo entries). */
	public void setImageResource(BaseActivity activity, List list) {
		// Calling again replaces the old thumbnails instead of adding to them.
		removeAllViews();
		Intent intent = new Intent(activity, ImageViewDialogActivity.class);
		// 60 dp in pixels, used for both sides of each cell and passed to getImageUrl and
		// loadImage as the width and height.
		int size = DensityUtil.dpToPx(activity, 60.0F);
		// Both bounds apply: a list of 3 gives 3 thumbnails, one of 12 gives 8, and an empty list
		// leaves the row empty.
		for (int i = 0; i < list.size() && i < 8; i++) {
			ImageView image = new ImageView(activity);
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.rightMargin = DensityUtil.dpToPx(activity, 4.0F);
			addView(image, params);
			ThumbnailInfo info = (ThumbnailInfo) list.get(i);
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, info.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
			image.setOnClickListener(listener(i, intent, list, activity));
		}
	}

	/**
	 * Positions 0 to 6 map to their own listener class; anything else, which setImageResource
	 * limits to 7, takes ThumbnailClickListener7.
	 */
	private View.OnClickListener listener(int i, Intent intent, List list, BaseActivity activity) {
		switch (i) {
			case 0:
				return new ThumbnailClickListener0(this, intent, list, activity);
			case 1:
				return new ThumbnailClickListener1(this, intent, list, activity);
			case 2:
				return new ThumbnailClickListener2(this, intent, list, activity);
			case 3:
				return new ThumbnailClickListener3(this, intent, list, activity);
			case 4:
				return new ThumbnailClickListener4(this, intent, list, activity);
			case 5:
				return new ThumbnailClickListener5(this, intent, list, activity);
			case 6:
				return new ThumbnailClickListener6(this, intent, list, activity);
			default:
				return new ThumbnailClickListener7(this, intent, list, activity);
		}
	}
}
