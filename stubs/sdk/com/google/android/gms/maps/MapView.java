package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Maps: a plain view that holds its map. */
public class MapView extends FrameLayout {

	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	/**
	 * Never null here, unlike Google's.
	 */
	public GoogleMap getMap() {
		return map;
	}
}
