package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK's map: a plain view that holds its overlays, centre and zoom,
 * and keeps them through saved state.
 */
public class MapView extends FrameLayout {

	/** A child placed at a point of the map. */
	public static class LayoutParams extends FrameLayout.LayoutParams {

		public GeoPoint point;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
		}
	}

	private final List<Overlay> overlays = new ArrayList<Overlay>();

	private final MapController controller = new MapController(this);

	GeoPoint center;

	int zoom;

	public MapView(Context context) {
		super(context);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	public void refresh() {
		invalidate();
	}

	/**
	 * Shows no zoom controls here, unlike Baidu's map.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	/**
	 * Empty here; Baidu's map view resumes and pauses its drawing in these.
	 */
	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle state) {
		if (center != null) {
			state.putIntArray("baidu.map.center", new int[] { center.getLatitudeE6(), center.getLongitudeE6() });
		}
		state.putInt("baidu.map.zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		int[] c = state.getIntArray("baidu.map.center");
		if (c != null) {
			center = new GeoPoint(c[0], c[1]);
		}
		zoom = state.getInt("baidu.map.zoom", zoom);
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}
}
