/*
 * Shows the user's shop carts as a full-size list and opens a cart's action when its row is
 * tapped. The constructor builds the list over the shared carts field, then a worker thread
 * fetches the carts and posts the result to the handler, which swaps the list contents and
 * notifies the adapter on the thread that built the view. A failed or unreachable fetch leaves the
 * list empty and shows a message instead.
 */
package cn.zhui.client3644810.view;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ShopCart;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartList;

/** The cart overview: one row per shop cart; a row opens that cart. */
public class WeShopCartView extends LinearLayout {

	final BaseActivity activity;

	final List<ShopCart> carts = new ArrayList<ShopCart>();

	/**
	 * Created in the constructor, so it posts to the looper of the thread that builds the view.
	 */
	final Handler handler = new Handler();

	public WeShopCartView(final BaseActivity activity, final ActionItem item) {
		super(activity);
		this.activity = activity;
		final ListView list = new ListView(activity);
		list.setId(R.id.OrderCartList);
		final ShopCartAdapter adapter = new ShopCartAdapter(this, activity, this.carts);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Positions match carts because the adapter was given this same list.
				ActionLauncher.launch(activity, carts.get(position).action, null);
			}
		});
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		new Thread(new Runnable() {
			@Override
			public void run() {
				ShopCartList result = null;
				try {
					result = ApiClient.getShopCarts(activity, item.actionParam);
				}
				catch (IOException e) {
					ApiClient.log("ZhuiDebug", "carts: " + e);
				}
				// Copied into a final local so the posted runnable can read it; null here means
				// the request threw.
				final ShopCartList loaded = result;
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (loaded == null || !loaded.status.success) {
							ActionLauncher.showMessage(activity, loaded == null ? activity.getString(R.string.error_server_unreachable) : loaded.status.message, null);
							return;
						}
						// The list the adapter holds is refilled in place and then the adapter is
						// notified, which keeps rows and click positions in step.
						carts.clear();
						carts.addAll(loaded.carts);
						adapter.notifyDataSetChanged();
					}
				});
			}
		}).start();
	}
}
