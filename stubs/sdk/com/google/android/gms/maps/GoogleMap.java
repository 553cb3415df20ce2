package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for Google Maps: the map's state, its my-location layer and its camera. */
public final class GoogleMap {

	private final UiSettings settings = new UiSettings();

	private boolean myLocation;

	private LatLng target;

	public void setMyLocationEnabled(boolean enabled) {
		myLocation = enabled;
	}

	public boolean isMyLocationEnabled() {
		return myLocation;
	}

	public UiSettings getUiSettings() {
		return settings;
	}

	/** Moves at once. */
	public void animateCamera(CameraUpdate update) {
		target = update.target;
	}

	/**
	 * Google's map gives this through getCameraPosition().target.
	 */
	public LatLng getCameraTarget() {
		return target;
	}
}
