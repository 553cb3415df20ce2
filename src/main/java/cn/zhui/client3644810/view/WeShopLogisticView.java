/*
 * Shows an order's shipments as text rows, with a step area below them. The constructor fetches
 * the shipments on a worker thread and posts the result to the handler, which either shows an
 * error or draws the rows through updateList. Each row's listener gets this view and the whole
 * list, and reaches the activity, list container, dialog and handler through the static getters.
 * showSteps then fills the step area from a second result. Both containers are cleared before each
 * redraw.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;
import java.util.List;

import android.app.Dialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.LoadingDialog;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/** An order's shipments; picking one shows its tracking steps. */
public class WeShopLogisticView extends LinearLayout {

	final BaseActivity activity;

	/**
	 * Bound to the looper of the thread that builds the view; worker threads post here before
	 * touching any view.
	 */
	final Handler handler = new Handler();

	final Dialog loadingDialog;

	final LinearLayout listContainer;

	final LinearLayout stepContainer;

	public WeShopLogisticView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.loadingDialog = LoadingDialog.create(activity);
		this.listContainer = new LinearLayout(activity);
		this.listContainer.setOrientation(VERTICAL);
		addView(this.listContainer);
		this.stepContainer = new LinearLayout(activity);
		this.stepContainer.setOrientation(VERTICAL);
		this.stepContainer.setId(R.id.LogisticSteps);
		addView(this.stepContainer);
		new Thread(new Runnable() {
			@Override
			public void run() {
				LogisticResult result = null;
				try {
					result = ApiClient.getLogistic(activity, item.actionParam);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "logistic: " + e);
				}
				// A final copy is needed because the runnable can only capture effectively final
				// locals, and result is reassigned above; it stays null when the call threw.
				final LogisticResult loaded = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Null means the request threw and gets the generic unreachable text; a
						// non-null result with success false carries the server's own message.
						if (loaded == null || !loaded.status.success) {
							ActionLauncher.showMessage(activity, loaded == null ? activity.getString(R.string.error_server_unreachable) : loaded.status.message, null);
							return;
						}
						updateList(loaded.shipments, listContainer);
					}
				});
			}
		}).start();
	}

	/** Draws the shipments, the picked one marked; a pick shows the loading dialog for its steps. */
	public void updateList(List list, ViewGroup container) {
		container.removeAllViews();
		boolean picked = false;
		for (int i = 0; i < list.size(); i++) {
			ActionItem shipment = (ActionItem) list.get(i);
			TextView row = new TextView(this.activity);
			row.setText((shipment.selected ? "● " : "○ ") + shipment.title);
			row.setOnClickListener(new LogisticItemClickListener(this, list, shipment));
			container.addView(row);
			// Every row is checked, so one marked shipment anywhere in the list shows the dialog
			// once, after all rows are drawn.
			picked |= shipment.selected;
		}
		if (picked) {
			this.loadingDialog.show();
		}
	}

	public static void showSteps(WeShopLogisticView view, LogisticResult result) {
		view.stepContainer.removeAllViews();
		// Cleared before the status test, so a failed result leaves the area empty instead of
		// showing the previous shipment's steps.
		if (!result.status.success) {
			ActionLauncher.showMessage(view.activity, result.status.message, null);
			return;
		}
		for (String step : result.steps) {
			TextView text = new TextView(view.activity);
			text.setText(step);
			view.stepContainer.addView(text);
		}
	}

	public static BaseActivity getActivity(WeShopLogisticView view) {
		return view.activity;
	}

	public static ViewGroup getListContainer(WeShopLogisticView view) {
		return view.listContainer;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(WeShopLogisticView view) {
		return view.handler;
	}
}
