package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

/**
 * Stand-in for the Play services location client. Once connected, the last location is the one
 * of the setting "location" ("latitude,longitude", default preferences), or null.
 */
public class LocationClient {

	private final Context context;

	private boolean connected;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void connect() {
		connected = true;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Answers even before connect(), where the Play services client throws; the fix comes from the
	 * setting.
	 */
	public Location getLastLocation() {
		String value = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("location", "");
		if (value.indexOf(',') < 0) {
			return null;
		}
		Location location = new Location("stand-in");
		location.setLatitude(Double.parseDouble(value.split(",")[0].trim()));
		location.setLongitude(Double.parseDouble(value.split(",")[1].trim()));
		return location;
	}
}
