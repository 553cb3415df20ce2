/*
 * Flips the map's my-location layer between off and on, and keeps the location button's icon, the
 * compass and the view's location flag in step. When turning on, it opens the system location
 * settings if location services are disabled. Otherwise it moves the camera to the client's last
 * known position.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

/**
 * A Runnable responsible for toggling location on-off
 */
final class LocationToggleTask implements Runnable {
	
	private MapButtonClickListener owner;

	LocationToggleTask(MapButtonClickListener listener) {
		
		this.owner = listener;
	}

	@Override
	public final void run() {

		// The view's flag, not the map's own state, decides which way the toggle goes, so the flag
		// must be updated on every switch.
		if (CListGMapView.isLocationOn(this.owner.mapView)) {	// turn off location service
		
			CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(false);
			CListGMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.placeholder_ic_gps_nosignal);
			CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(false);
			// The flag is set after the map and button change, which keeps all three in the same
			// state when this task finishes.
			CListGMapView.setLocationOn(this.owner.mapView, false);
		} 
		else {	// turn on location service
			
			CListGMapView.getMap(this.owner.mapView).setMyLocationEnabled(true);
			CListGMapView.getLocationButton(this.owner.mapView).setBackgroundResource(R.drawable.placeholder_ic_gps);
			CListGMapView.getMap(this.owner.mapView).getUiSettings().setCompassEnabled(true);
			// The flag is already on before the service check, so it stays on even when the user
			// is sent to settings.
			CListGMapView.setLocationOn(this.owner.mapView, true);
			
			//check location service
			if(!CListGMapView.isLocationServiceEnabled(this.owner.mapView)){
				// When services are off, the settings screen opens instead and the camera does not
				// move.
				Intent gpsOptionsIntent = new Intent(  
		                android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);  
		                this.owner.mapView.startActivity(gpsOptionsIntent); 
			}else{
				
				// The camera moves only through a connected client that has a fix, centering on its
				// last location at zoom level 14.
				if(CListGMapView.getLocationClient(this.owner.mapView) != null && CListGMapView.getLocationClient(this.owner.mapView).isConnected() && CListGMapView.getLocationClient(this.owner.mapView).getLastLocation() != null){
					
					CListGMapView.getMap(this.owner.mapView).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
							CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLatitude(), 
							CListGMapView.getLocationClient(this.owner.mapView).getLastLocation().getLongitude()), 14.0F));
				}
			}
		}
	}
}
