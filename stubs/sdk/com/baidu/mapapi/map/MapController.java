package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/** Stand-in for the Baidu map SDK: moves the map view's centre and zoom. */
public class MapController {

	private final MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
	}

	public void setCenter(GeoPoint center) {
		mapView.center = center;
	}

	/**
	 * Has no effect in this stub.
	 */
	public void enableClick(boolean enable) {
	}

	/** Moves at once, then sends the message that marks the end of the move. */
	public void animateTo(GeoPoint center, Message done) {
		mapView.center = center;
		if (done != null) {
			done.sendToTarget();
		}
	}
}
