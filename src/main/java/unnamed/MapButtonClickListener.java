/*
 * A click listener for the map's location button. It posts a LocationToggleTask to the map view's
 * handler instead of toggling inline.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListGMapView;

/**
 * The listener of the location button
 * 
 */
public final class MapButtonClickListener implements View.OnClickListener {

	/**
	 * Package-visible so LocationToggleTask can reach the map view through its owner.
	 */
	final CListGMapView mapView;

	public MapButtonClickListener(final CListGMapView map) {

		this.mapView = map;
	}

	@Override
	public final void onClick(final View v) {

		// Posting defers the toggle to the handler's thread, after this click callback returns.
		mapView.handler.post(new LocationToggleTask(this));
	}
}
