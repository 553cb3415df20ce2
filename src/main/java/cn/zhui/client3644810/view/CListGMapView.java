/*
 * Stacks a MapView under a locate button and opens a location client as soon as it is built. The
 * button's click listener is given this view and reaches its map, button, client and locationOn
 * flag through the static accessors; startActivity lets it open screens through the host activity.
 */
package cn.zhui.client3644810.view;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.MapButtonClickListener;

/** A list's Google map with the locate-me button. */
public class CListGMapView extends FrameLayout {

	/**
	 * Bound to the main looper, so tasks posted from any thread run on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());

	private final BaseActivity activity;

	private final MapView mapView;

	private final Button locationButton;

	private final LocationClient locationClient;

	/**
	 * False at start; only setLocationOn changes it.
	 */
	private boolean locationOn;

	public CListGMapView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		mapView = new MapView(activity);
		mapView.setId(R.id.map_view);
		addView(mapView);
		locationButton = new Button(activity);
		locationButton.setId(R.id.map_locate);
		locationButton.setBackgroundResource(R.drawable.placeholder_ic_gps_nosignal);
		locationButton.setOnClickListener(new MapButtonClickListener(this));
		addView(locationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		locationClient = new LocationClient(activity);
		// Connection is only requested here; it completes later, not by the time the constructor
		// returns.
		locationClient.connect();
	}

	public void startActivity(Intent intent) {
		activity.startActivity(intent);
	}

	public static GoogleMap getMap(CListGMapView v) {
		return v.mapView.getMap();
	}

	public static Button getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	public static boolean isLocationOn(CListGMapView v) {
		return v.locationOn;
	}

	public static void setLocationOn(CListGMapView v, boolean on) {
		v.locationOn = on;
	}

	/** Whether the device may locate at all (GPS or network). */
	public static boolean isLocationServiceEnabled(CListGMapView v) {
		LocationManager manager = (LocationManager) v.activity.getSystemService(Context.LOCATION_SERVICE);
		// One enabled provider is enough; false only when both are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}
}
