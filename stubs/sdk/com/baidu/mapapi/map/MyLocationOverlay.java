package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK: the my-location layer with its compass. */
public class MyLocationOverlay extends Overlay {

	public LocationData data;

	public boolean compass;

	/**
	 * Draws nothing; data and compass are only stored.
	 */
	public MyLocationOverlay(MapView mapView) {
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	public void disableCompass() {
		compass = false;
	}
}
