/*
 * Lays out a shop detail as a vertical column: a logo, seven text rows and a WebView that fills
 * the rest. The constructor only builds views, and setData must follow: it stores the activity and
 * ShopInfo, attaches the web clients, the download listener and the phone tap handler, then posts
 * ShopDetailUpdater. The static getters let the updater and the listeners reach the private views
 * and state.
 */
package cn.zhui.client3644810.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.AroundDetailWebViewClient;
import unnamed.ShopDetailUpdater;
import unnamed.ShopDialListener;
import unnamed.ShopInfo;
import unnamed.ShopWebChromeClient;
import unnamed.WebDownloadListener;

/** The detail of a shop around: logo, name, hours, distance, address, phone and its page. */
public class WeShopAroundDetailView extends LinearLayout {

	/**
	 * Bound to the main looper, so anything posted through getHandler runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Null until setData; getActivity returns null before that.
	 */
	private BaseActivity activity;

	private ShopInfo shop;

	private final ImageView imageView;

	private final TextView nameView;

	private final TextView discountView;

	private final TextView hoursView;

	private final TextView distanceView;

	private final TextView addressView;

	private final TextView phoneView;

	private final TextView descriptionView;

	private final WebView webView;

	public WeShopAroundDetailView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		imageView = new ImageView(context);
		addView(imageView);
		// Rows are added in call order, so the column's order follows these lines.
		nameView = text(context, R.id.around_detail_name);
		discountView = text(context, 0);
		hoursView = text(context, R.id.around_detail_hours);
		distanceView = text(context, 0);
		addressView = text(context, R.id.around_detail_address);
		phoneView = text(context, R.id.around_detail_phone);
		descriptionView = text(context, 0);
		webView = new WebView(context);
		// Added last with MATCH_PARENT, so the page takes the height left below the text rows.
		addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Adds a TextView to this layout and skips setId when id is 0, so the discount, distance and
	 * description rows keep no id.
	 */
	private TextView text(Context context, int id) {
		TextView view = new TextView(context);
		if (id != 0) {
			view.setId(id);
		}
		addView(view);
		return view;
	}

	public void setData(BaseActivity activity, ShopInfo shop) {
		this.activity = activity;
		this.shop = shop;
		// createInstance must precede any use of CookieSyncManager.getInstance by the page's
		// clients.
		CookieSyncManager.createInstance(activity);
		// The page loads without fetching remote images until this setting is cleared.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new AroundDetailWebViewClient(this));
		webView.setWebChromeClient(new ShopWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new WebDownloadListener(this));
		// The listener receives the shop directly and does not read it back through getShop.
		phoneView.setOnClickListener(new ShopDialListener(this, shop));
		// Posted to the view's UI queue, so the updater runs after setData returns, with activity
		// and shop already stored.
		post(new ShopDetailUpdater(this));
	}

	public static BaseActivity getActivity(WeShopAroundDetailView v) {
		return v.activity;
	}

	public static ShopInfo getShop(WeShopAroundDetailView v) {
		return v.shop;
	}

	public static Handler getHandler(WeShopAroundDetailView v) {
		return v.handler;
	}

	public static TextView getNameView(WeShopAroundDetailView v) {
		return v.nameView;
	}

	public static TextView getHoursView(WeShopAroundDetailView v) {
		return v.hoursView;
	}

	public static TextView getDistanceView(WeShopAroundDetailView v) {
		return v.distanceView;
	}

	public static TextView getAddressView(WeShopAroundDetailView v) {
		return v.addressView;
	}

	public static TextView getPhoneView(WeShopAroundDetailView v) {
		return v.phoneView;
	}

	public static TextView getDescriptionView(WeShopAroundDetailView v) {
		return v.descriptionView;
	}

	public static TextView getDiscountView(WeShopAroundDetailView v) {
		return v.discountView;
	}

	public static ImageView getImageView(WeShopAroundDetailView v) {
		return v.imageView;
	}

	public static WebView getWebView(WeShopAroundDetailView v) {
		return v.webView;
	}
}
