/*
 * Calls ApiClient.requestAction for an action item on a background thread, then shows the outcome
 * on the main thread. Any exception is logged and becomes a null result, which shows the
 * server-unreachable string through ActionLauncher.showMessage; a failed status shows its own
 * message. Success shows the message as a short toast. With type 1, success is also passed to the
 * context's resultListener as request 60234 with RESULT_OK, so the context must then be a
 * BaseActivity; it must be an Activity for any error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.LayoutRelative;

/**
 * Runs an action on the server. Type 1 hands the outcome back like a child screen's result
 * (request 60234) to the listeners that wait for one.
 */
public final class ApiRequestTask extends AsyncTask<Object, Void, ApiResult> {

	private final Context context;

	private final ActionItem item;

	private final int type;

	public ApiRequestTask(Context context, ActionItem item, int type, InnerItem inner, LayoutRelative layout, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.item = item;
		this.type = type;
	}

	@Override
	protected ApiResult doInBackground(Object... params) {
		try {
			return ApiClient.requestAction(this.context, this.item);
		}
		catch (Exception e) {
			ApiClient.log("ApiRequestTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(ApiResult result) {
		if (result == null || !result.status.success) {
			ActionLauncher.showMessage((Activity) this.context, result == null ? this.context.getString(cn.zhui.client3644810.R.string.error_server_unreachable) : result.status.message, null);
			return;
		}
		Toast.makeText(this.context, result.status.message, Toast.LENGTH_SHORT).show();
		if (this.type == 1 && ((BaseActivity) this.context).resultListener != null) {
			((BaseActivity) this.context).resultListener.onActivityResult(60234, Activity.RESULT_OK, null);
		}
	}
}
