package com.google.android.gms.maps;

/** Stand-in for Google Maps: the map's controls. */
public final class UiSettings {

	private boolean compass;

	public void setCompassEnabled(boolean enabled) {
		compass = enabled;
	}

	public boolean isCompassEnabled() {
		return compass;
	}
}
