/*
 * Builds an album picker from a list of picture ids: a three-column grid of all offered pictures,
 * a five-column strip backed by AlbumAdapter, and a bar with a count out of 9 and a camera button.
 * The constructor marks every given picture as checked in selection, adds it to photos, and then
 * appends a closing entry that stays last. AlbumHost receives the camera button, and
 * addCameraPhoto inserts a taken photo just before that closing entry and refreshes the count. The
 * static accessors expose the private state to AlbumAdapter and AlbumHost.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.ImageViewDialogActivity;
import cn.zhui.client3644810.R;
import unnamed.AlbumAdapter;
import unnamed.AlbumHost;
import unnamed.AlbumItem;
import unnamed.AlbumSelection;

/**
 * The album: the pictures offered (a tap shows one large), the strip of the chosen ones with
 * their count (a tap removes one) and the camera button, which adds a photo taken.
 */
public class WeShopAlbumView extends LinearLayout {

	private final BaseActivity activity;

	/** The chosen pictures and, last, the entry that stands for the camera. */
	private final ArrayList<AlbumItem> photos = new ArrayList<AlbumItem>();

	/**
	 * Holds two parallel lists: ids.get(i) and checked.get(i) describe the same picture, and
	 * PictureAdapter reads both by position.
	 */
	private final AlbumSelection selection = new AlbumSelection();

	private final BaseAdapter albumAdapter;

	private final AlbumAdapter previewAdapter;

	private final TextView countText;

	private final Button cameraButton;

	/**
	 * Moves 12 pixels along x with no y movement; the duration is not set here. getShakeView pairs
	 * it with the camera button.
	 */
	private final Animation shake = new TranslateAnimation(0, 12, 0, 0);

	private int count;

	/**
	 * Empty until setCameraPath; addCameraPhoto uses whatever path is current when it runs.
	 */
	private String cameraPath = "";

	public WeShopAlbumView(BaseActivity activity, List<String> pictures) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		for (String picture : pictures) {
			selection.ids.add(picture);
			// Every picture passed in starts out checked, so all are drawn at full alpha at first.
			selection.checked.add(true);
			photos.add(new AlbumItem(1, picture));
		}
		// Appended after the loop so it is always last. For example, two pictures give photos [p1,
		// p2, closing entry].
		photos.add(new AlbumItem(0, ""));
		GridView grid = new GridView(activity);
		grid.setId(R.id.album_grid);
		grid.setNumColumns(3);
		albumAdapter = new PictureAdapter();
		grid.setAdapter(albumAdapter);
		// A height of 0 with weight 1 gives the grid the height left after the strip and the bar.
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		GridView strip = new GridView(activity);
		strip.setId(R.id.album_strip);
		strip.setNumColumns(5);
		previewAdapter = new AlbumAdapter(this);
		strip.setAdapter(previewAdapter);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout bar = new LinearLayout(activity);
		countText = new TextView(activity);
		countText.setId(R.id.album_count);
		bar.addView(countText);
		cameraButton = new Button(activity);
		cameraButton.setId(R.id.album_camera);
		cameraButton.setText(R.string.album_camera);
		bar.addView(cameraButton);
		addView(bar);
		new AlbumHost(this, cameraButton);
		// The label shows whatever previewAdapter.getCount reports; for example 3 gives "3/9".
		count = previewAdapter.getCount();
		countText.setText(count + "/9");
	}

	/** The offered pictures; a chosen one is drawn full, the others pale. */
	private class PictureAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return selection.ids.size();
		}

		@Override
		public Object getItem(int position) {
			return selection.ids.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a recycled ImageView when the grid offers one and makes a new one otherwise.
			ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
			final String id = selection.ids.get(position);
			// Checked pictures draw at alpha 1, the others at 0.4.
			image.setAlpha(selection.checked.get(position) ? 1f : 0.4f);
			activity.imageLoader.loadImage(activity, id, image, activity.defaultImage, 0, 0, null, 0);
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The final id is captured, so each tap opens the picture at that position
					// under the "SourceID" extra.
					activity.startActivity(new Intent(activity, ImageViewDialogActivity.class).putExtra("SourceID", id));
				}
			});
			return image;
		}
	}

	/** Adds the photo that the camera has taken into cameraPath. */
	public void addCameraPhoto() {
		// Inserting at size-1 keeps the closing entry last: [p1, p2, closing] becomes [p1, p2,
		// photo, closing].
		photos.add(photos.size() - 1, new AlbumItem(2, cameraPath));
		count = previewAdapter.getCount();
		countText.setText(count + "/9");
		// The strip redraws only after this notification, so the new photo appears.
		previewAdapter.notifyDataSetChanged();
	}

	public static BaseActivity getActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList<AlbumItem> getPhotoList(WeShopAlbumView v) {
		return v.photos;
	}

	public static AlbumSelection getSelection(WeShopAlbumView v) {
		return v.selection;
	}

	public static BaseAdapter getAlbumAdapter(WeShopAlbumView v) {
		return v.albumAdapter;
	}

	public static AlbumAdapter getPreviewAdapter(WeShopAlbumView v) {
		return v.previewAdapter;
	}

	public static void setCount(WeShopAlbumView v, int count) {
		v.count = count;
	}

	public static int getCount(WeShopAlbumView v) {
		return v.count;
	}

	public static TextView getCountText(WeShopAlbumView v) {
		return v.countText;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static View getShakeView(WeShopAlbumView v) {
		return v.cameraButton;
	}

	public static Animation getShakeAnimation(WeShopAlbumView v) {
		return v.shake;
	}
}
