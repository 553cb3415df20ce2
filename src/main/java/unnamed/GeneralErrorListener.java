package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 公共错误监听器。
 */
public final class GeneralErrorListener implements MKGeneralListener
{
	@Override
	public final void onGetNetworkState (int iError)
	{
		// Network-state errors are always logged and shown to the user as a long toast.
		ApiClient.log("MyGeneralListener", "onGetNetworkState error is " + iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState (int iError)
	{
		ApiClient.log("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Code 0 is an accepted key and is just logged. Any other permission code shows the toast
		// and marks the map as unauthorized.
		if (iError != 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
