package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Stand-in for the Baidu map SDK: markers drawn with one drawable. A tap at a point taps the
 * first marker there (onTap(index)).
 */
public class ItemizedOverlay<T extends OverlayItem> extends Overlay {

	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	/**
	 * Ignores the marker and the map view; nothing is drawn here.
	 */
	public ItemizedOverlay(Drawable marker, MapView mapView) {
	}

	public void addItem(List<? extends OverlayItem> list) {
		items.addAll(list);
	}

	protected boolean onTap(int index) {
		return false;
	}

	public boolean onTap(GeoPoint point, MapView mapView) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getPoint().equals(point)) {
				return onTap(i);
			}
		}
		return false;
	}
}
