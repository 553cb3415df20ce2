package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the outside socket push SDK's service, which is not to be had. The app only starts
 * and stops it (serviceMode "socket"); it receives nothing.
 */
public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
