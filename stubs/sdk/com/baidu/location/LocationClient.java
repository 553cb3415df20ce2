package com.baidu.location;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Baidu location SDK's client. While started, requestLocation reports the fix
 * of the setting "location" ("latitude,longitude", default preferences) on the main thread;
 * without that setting it reports nothing.
 */
public class LocationClient {

	private final Context context;

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	private boolean started;

	public LocationClientOption option;

	public LocationClient(Context context) {
		this.context = context;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public boolean isStarted() {
		return started;
	}

	public void start() {
		started = true;
	}

	public void stop() {
		started = false;
	}

	/**
	 * Reads the fix from the setting instead of locating, and answers 1 also when that setting is
	 * missing, where Baidu's uses 1 for a client not started.
	 */
	public int requestLocation() {
		String value = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getString("location", "");
		if (!started || value.indexOf(',') < 0) {
			return 1;
		}
		String[] parts = value.split(",");
		final BDLocation fix = new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 30f);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(fix);
				}
			}
		});
		return 0;
	}
}
