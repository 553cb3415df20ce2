/*
 * Builds a map screen whose list data is fetched on a background thread and whose map setup then
 * runs on the main thread. The constructor creates the application's map manager the first time it
 * is needed. It then adds the map view, the my-location overlay and the locate button, registers
 * for activity lifecycle callbacks and starts the fetch. load() posts its outcome to the
 * main-looper handler, which either reports an error or stores the result and queues
 * MapInitRunnable. Lifecycle events are filtered to the owning activity and forwarded to helper
 * objects, which reach this view's state through the static accessors at the end.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.DataLoadedCallback;
import unnamed.GeneralErrorListener;
import unnamed.LocateToggleClickListener;
import unnamed.MapDestroyCallback;
import unnamed.MapDestroyListener;
import unnamed.MapInitRunnable;
import unnamed.MapListResult;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateCallback;
import unnamed.MapSaveStateListener;

/**
 * The items of a list on a Baidu map: a marker for each item with coordinates, a pop-up with
 * the tapped item's title, and the locate-me button. The screen's life (pause, resume, saved
 * state, destroy) reaches the map through the application's activity callbacks.
 */
public class CListMapView extends FrameLayout implements Application.ActivityLifecycleCallbacks {

	/**
	 * Static, so it holds the map of the most recently constructed instance; getMapView and
	 * getInstance hand it to code that has no reference to a CListMapView.
	 */
	private static MapView mapView;

	/**
	 * Static and assigned only through setPopView, so it is shared by every instance and stays
	 * null until another class sets it.
	 */
	private static android.view.View popView;

	private final BaseActivity activity;

	private final ActionItem item;

	/**
	 * Bound to the main looper, so runnables posted from the loading thread in load() run on the
	 * UI thread; handleMessage does nothing with any message it receives.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// 1: the map has moved to the location
		}
	};

	private final MapController mapController;

	private final LocationClient locationClient;

	private final LocationData locationData = new LocationData();

	private final MyLocationOverlay locationOverlay;

	private final Button locateButton;

	/**
	 * Empty here; other classes fill and read it through getOverlayItems.
	 */
	private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();

	private final DataLoadedCallback resumeListener;

	private final MapSaveStateCallback saveStateListener;

	private final MapDestroyCallback destroyListener;

	/**
	 * Set only after a successful load, so null means the list has not arrived or the load failed;
	 * volatile because the loading and main threads both reach this object.
	 */
	private volatile MapListResult result;

	private MapPoiOverlay overlay;

	/**
	 * -1 means no item is selected; other classes change it through setSelectedIndex.
	 */
	private int selectedIndex = -1;

	/**
	 * False until another class calls setLocating; isLocating reads it.
	 */
	private boolean locating;

	public CListMapView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		MyApplication application = (MyApplication) activity.getApplication();
		// The BMapManager lives on the application, so it is created and initialised only for the
		// first instance and reused afterwards; it is initialised here, before the MapView below
		// is constructed.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(application);
			application.mapManager.init(activity.getString(R.string.baidu_map_key), new GeneralErrorListener());
		}
		// Overwrites the static field, so an earlier instance's map is no longer reachable through
		// getMapView or getInstance.
		mapView = new MapView(activity);
		mapView.setId(R.id.map_view);
		addView(mapView);
		mapController = mapView.getController();
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(locationOverlay);
		locateButton = new Button(activity);
		locateButton.setId(R.id.map_locate);
		locateButton.setBackgroundResource(R.drawable.win_pos_off);
		locateButton.setOnClickListener(new LocateToggleClickListener(this));
		addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		resumeListener = new MapResumeListener(this);
		saveStateListener = new MapSaveStateListener(this);
		destroyListener = new MapDestroyListener(this);
		// Registered on the application, so this view receives callbacks for every activity; each
		// handler below acts only for its own activity.
		application.registerActivityLifecycleCallbacks(this);
		mapView.onResume();
		// The fetch runs on its own thread so the network call in load() does not block the UI
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				load();
			}
		}).start();
	}

	/** Loads the list (on the calling thread), then sets the map up on the main thread. */
	void load() {
		MapListResult loaded;
		try {
			loaded = ApiClient.fetchMapList(activity, item.actionParam);
		}
		catch (Exception e) {
			ApiClient.log("CListMapView", String.valueOf(e));
			loaded = null;
		}
		final MapListResult answer = loaded;
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A null result shows the ToastNetError text with no status; an unsuccessful
				// status shows the server's message and passes the status along.
				if (answer == null || !answer.status.success) {
					ActionLauncher.showMessage(activity, answer == null ? activity.getString(R.string.ToastNetError) : answer.status.message, answer == null ? null : answer.status);
					return;
				}
				result = answer;
				// An empty item list is still stored as the result, but MapInitRunnable is not
				// posted.
				if (!answer.items.isEmpty()) {
					// Posted rather than run directly, so map setup happens in a later main-loop
					// turn, after this runnable returns.
					handler.post(new MapInitRunnable(CListMapView.this));
				}
			}
		});
	}

	@Override
	public void onActivityCreated(Activity a, Bundle state) {
	}

	@Override
	public void onActivityPostCreated(Activity a, Bundle state) {
		// Restores only when the owning activity is recreated with saved state; on a fresh start
		// the bundle is null and nothing is restored.
		if (a == activity && state != null) {
			new CListMapRestoreHelper(this).restoreState(state);
		}
	}

	@Override
	public void onActivityStarted(Activity a) {
	}

	@Override
	public void onActivityResumed(Activity a) {
		if (a == activity) {
			// resumeListener is typed as DataLoadedCallback, so a resume reaches it through its
			// onDataLoaded method.
			resumeListener.onDataLoaded();
		}
	}

	@Override
	public void onActivityPaused(Activity a) {
		if (a == activity) {
			new CListMapPauseHelper(this).pause();
		}
	}

	@Override
	public void onActivityStopped(Activity a) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity a, Bundle state) {
		if (a == activity) {
			saveStateListener.onSaveInstanceState(state);
		}
	}

	@Override
	public void onActivityDestroyed(Activity a) {
		if (a == activity) {
			// Unregistered before the destroy callback runs, so the application stops delivering
			// events to this view once its activity is gone.
			activity.getApplication().unregisterActivityLifecycleCallbacks(this);
			destroyListener.onDestroy();
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static MapView getInstance() {
		return mapView;
	}

	public static android.view.View getPopView() {
		return popView;
	}

	public static void setPopView(android.view.View view) {
		popView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static MapListResult getResult(CListMapView v) {
		return v.result;
	}

	public static MapController getMapController(CListMapView v) {
		return v.mapController;
	}

	public static MapPoiOverlay getOverlay(CListMapView v) {
		return v.overlay;
	}

	public static void setOverlay(CListMapView v, MapPoiOverlay overlay) {
		v.overlay = overlay;
	}

	public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static void setSelectedIndex(CListMapView v, int index) {
		v.selectedIndex = index;
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	/** Applies the locating options: GPS on, Baidu's coordinates. */
	public static void setLocationOption(CListMapView v) {
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		v.locationClient.setLocOption(option);
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static Button getLocateButton(CListMapView v) {
		return v.locateButton;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static void setLocating(CListMapView v, boolean locating) {
		v.locating = locating;
	}

	public static Handler getHandler(CListMapView v) {
		return v.handler;
	}
}
