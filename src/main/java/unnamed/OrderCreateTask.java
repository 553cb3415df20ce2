/*
 * Creates an order on the server from the action's parameter, on whatever thread runs it, then
 * reports back on the main thread. On success it launches the payment action from the answer. On
 * failure it shows the server's message, or an unreachable-server text when the call threw. The
 * error is shown only when the context is an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.zhui.client3644810.R;

/** The confirm action of an order submit: the server creates the order, then its payment opens. */
final class OrderCreateTask implements Runnable {

	private final Context context;

	private final ActionItem item;

	OrderCreateTask(Context context, ActionItem item) {
		this.context = context;
		this.item = item;
	}

	@Override
	public void run() {
		// A null result marks a thrown call, so the two failure kinds can be told apart below.
		OrderCreateResult result = null;
		try {
			result = ApiClient.createOrder(this.context, this.item.actionParam);
		}
		catch (Exception e) {
			ApiClient.log("ZhuiDebug", "order: " + e);
		}
		final OrderCreateResult created = result;
		// Launching and showing messages touch the UI, so they go through a Handler on the main
		// looper.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The result must be non-null and report success before its payment action is
				// used.
				if (created != null && created.status.success) {
					ActionLauncher.launch(OrderCreateTask.this.context, created.payAction, null);
				}
				else if (OrderCreateTask.this.context instanceof Activity) {
					ActionLauncher.showMessage((Activity) OrderCreateTask.this.context, created == null ? OrderCreateTask.this.context.getString(R.string.error_server_unreachable) : created.status.message, null);
				}
			}
		});
	}
}
