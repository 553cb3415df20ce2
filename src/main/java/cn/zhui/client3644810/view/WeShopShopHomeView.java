/*
 * Shows a shop's goods as rows of two cards. The constructor adds an empty list and starts a
 * ShopHomeRefresher thread, so nothing is fetched on the main thread. loadData fetches the goods
 * for the action's parameter on its calling thread, then posts the result to the view. On the UI
 * thread the goods are paired into entries, and the adapter is created once or notified after
 * that.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.ShopGoodsResult;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeEntry;
import unnamed.ShopHomeRefresher;

/** A shop's home: its goods, two cards a row. */
public class WeShopShopHomeView extends LinearLayout {

	private final BaseActivity activity;

	private final ActionItem item;

	private final ListView listView;

	private final ArrayList<ShopHomeEntry> entries = new ArrayList<ShopHomeEntry>();

	private ShopHomeAdapter adapter;

	public WeShopShopHomeView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// Loading starts on a new thread; the list stays empty until the posted result arrives.
		new Thread(new ShopHomeRefresher(this)).start();
	}

	public static int getScreenWidth(WeShopShopHomeView v) {
		return v.activity.screenWidth;
	}

	/** Loads the goods (on the calling thread) and shows them on the main thread. */
	public static void loadData(final WeShopShopHomeView v) {
		ShopGoodsResult loaded;
		try {
			loaded = ApiClient.fetchShopGoods(v.activity, v.item.actionParam);
		}
		catch (Exception e) {
			loaded = null;
		}
		final ShopGoodsResult result = loaded;
		v.post(new Runnable() {
			@Override
			public void run() {
				if (result == null || !result.status.success) {
					ActionLauncher.showMessage(v.activity, result == null ? v.activity.getString(cn.zhui.client3644810.R.string.ToastNetError) : result.status.message, result == null ? null : result.status);
					return;
				}
				// An empty title leaves the action bar title as it was.
				if (result.title.length() > 0) {
					v.activity.setActionBarTitle(result.title);
				}
				// The same entries list is refilled on each load, so the adapter built on the
				// first load sees later data.
				v.entries.clear();
				// Pairs the goods: with 5 goods the rows are (0,1), (2,3) and (4,null), which
				// makes 3 entries with an empty right card.
				for (int i = 0; i < result.goods.size(); i += 2) {
					ShopHomeEntry entry = new ShopHomeEntry(v);
					entry.left = result.goods.get(i);
					entry.right = i + 1 < result.goods.size() ? result.goods.get(i + 1) : null;
					v.entries.add(entry);
				}
				// The first successful load creates and sets the adapter; later loads only notify
				// it.
				if (v.adapter == null) {
					v.adapter = new ShopHomeAdapter(v, v.activity, v.entries);
					v.listView.setAdapter(v.adapter);
				}
				else {
					v.adapter.notifyDataSetChanged();
				}
			}
		});
	}
}
