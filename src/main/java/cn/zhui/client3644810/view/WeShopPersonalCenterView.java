/*
 * Builds the personal centre from a home-page result that is already loaded, then reloads it on
 * demand. The constructor only sets orientation; initData must run before anything else, since it
 * sets the activity and item and creates the loading text, the count and status row and the list
 * that show fills. show stores the result, rebinds the adapter and posts PersonalCenterHider.
 * Reloads come from refresh, which calls getHomePage with the item's params on a worker thread, or
 * from a SubmitRefreshTask posted when the window regains focus with needRefresh set.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.HomePageResult;
import unnamed.PersonalCenterAdapter;
import unnamed.PersonalCenterHider;
import unnamed.PersonalCenterLoader;
import unnamed.SubmitRefreshTask;

/** The personal centre: the user's header, the daily action and the cells, two a row. */
public class WeShopPersonalCenterView extends LinearLayout {

	private BaseActivity activity;
	private ActionItem item;
	private HomePageResult state;
	/**
	 * Set through setNeedRefresh and consumed by the next gain of window focus.
	 */
	private boolean needRefresh;
	private final Handler handler = new Handler();
	private TextView loading;
	private TextView countText;
	private TextView statusText;
	private ListView list;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public void initData(BaseActivity activity, ActionItem item, HomePageResult result) {
		this.activity = activity;
		this.item = item;
		this.loading = new TextView(activity);
		this.loading.setText(R.string.loading);
		addView(this.loading);
		LinearLayout row = new LinearLayout(activity);
		this.countText = new TextView(activity);
		this.countText.setId(R.id.pc_count);
		row.addView(this.countText);
		this.statusText = new TextView(activity);
		this.statusText.setId(R.id.pc_status);
		row.addView(this.statusText);
		Button action = new Button(activity);
		action.setId(R.id.pc_action);
		action.setText(R.string.pc_action);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts another thread running a new loader.
				new Thread(new PersonalCenterLoader(WeShopPersonalCenterView.this)).start();
			}
		});
		row.addView(action);
		addView(row);
		this.list = new ListView(activity);
		this.list.setId(R.id.pc_list);
		addView(this.list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show(result);
	}

	void show(HomePageResult result) {
		this.state = result;
		this.countText.setText(this.activity.getString(R.string.pc_count) + " " + result.count);
		this.statusText.setText(result.done ? R.string.pc_done : R.string.pc_not_done);
		this.list.setAdapter(new PersonalCenterAdapter(this.activity, this, result));
		// Posted rather than run directly, so the hider runs on a later turn of the UI loop, after
		// show returns.
		this.handler.post(new PersonalCenterHider(this));
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && this.needRefresh) {
			// Cleared before posting, so repeated focus gains queue the task only once.
			this.needRefresh = false;
			this.handler.post(new SubmitRefreshTask(this));
		}
	}

	public static BaseActivity activityOf(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static HomePageResult stateOf(WeShopPersonalCenterView v) {
		return v.state;
	}

	public static Handler handlerOf(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static TextView countTextOf(WeShopPersonalCenterView v) {
		return v.countText;
	}

	public static TextView statusTextOf(WeShopPersonalCenterView v) {
		return v.statusText;
	}

	public static View loadingViewOf(WeShopPersonalCenterView v) {
		return v.loading;
	}

	public static void setNeedRefresh(WeShopPersonalCenterView v, boolean need) {
		v.needRefresh = need;
	}

	/** Loads the page again. */
	public static void refresh(final WeShopPersonalCenterView v) {
		// Touched on the calling thread, so refresh must be called from the UI thread.
		v.loading.setVisibility(VISIBLE);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final HomePageResult result = ApiClient.getHomePage(v.activity, v.item.actionParam, 1, 20);
					v.handler.post(new Runnable() {
						@Override
						public void run() {
							if (result.status.success) {
								v.show(result);
							}
							else {
								// A failed status toasts the server's message and leaves the page
								// as it was.
								showMessage(v, result.status.message);
							}
						}
					});
				}
				catch (IOException e) {
					// String.valueOf turns a null exception message into the text "null" for the
					// toast.
					showMessage(v, String.valueOf(e.getMessage()));
				}
			}
		}).start();
	}

	/** Shows a message on the UI thread. */
	public static void showMessage(final WeShopPersonalCenterView v, final String message) {
		// Posting lets worker threads call this; the toast is made on the UI thread.
		v.handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(v.activity, message, Toast.LENGTH_LONG).show();
			}
		});
	}
}
