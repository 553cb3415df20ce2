/*
 * Shows one shop product in a scrolling page: a picture gallery, title and price, a hidden SKU
 * panel with a count from 1 to 99, a buy button, comment and description tabs, and an inflated
 * shop card with clickable parts. The constructor builds every view, then a worker thread fetches
 * the product by the item's action id and posts the result to the main-looper handler. There, show
 * fills the views, or a message reports a failed status. Click listeners, the touch interceptor
 * and the banner loader are separate classes given this view, and the static accessors hand them
 * its views, the loaded detail and the reply state.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CommentPostClickListener;
import unnamed.MotionListener;
import unnamed.ShopDetail;
import unnamed.ShopDetailBannerLoader;
import unnamed.ShopDetailCommentAdapter;
import unnamed.ShopDetailFirstUrlClickListener;
import unnamed.ShopDetailGalleryAdapter;
import unnamed.ShopDetailHpUidClickListener;
import unnamed.ShopDetailSecondUrlClickListener;
import unnamed.ShopDetailShopIdClickListener;
import unnamed.ShopDetailTabListener;
import unnamed.ShopDetailToggleListener;
import unnamed.ShopDetailTouchInterceptor;
import unnamed.ShopFirstItemClickListener;
import unnamed.ShopPicturesClickListener;
import unnamed.ShopProfileClickListener;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopThirdItemClickListener;

/**
 * A shop's product (action 223): the picture gallery, the SKU panel and buying, the latest three
 * comments with the comment box, the shop card and the description tab.
 */
public class WeShopDetailPageView extends ScrollView {

	final BaseActivity activity;

	final ActionItem item;

	final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Starts as an empty ShopDetail and is replaced by show, so accessors called before the load
	 * return that object rather than null.
	 */
	ShopDetail detail = new ShopDetail();

	final Gallery gallery;

	final TextView title;

	/**
	 * Hidden at first; isSkuPanelHidden, getSkuPanel and getArrowView expose its state and view to
	 * outside listeners.
	 */
	final LinearLayout skuPanel;

	final Spinner skuSpinner;

	final NumberPicker countPicker;

	final ImageView arrow;

	final LinearLayout commentTab;

	final ListView commentList;

	ShopDetailCommentAdapter commentAdapter;

	final LinearLayout emptyLayout;

	final TextView emptyText;

	final EditText commentEdit;

	final TextView description;

	final LinearLayout banner;

	final MotionListener motionListener;

	/**
	 * Reply prefix and ids, set and read only through the static accessors.
	 */
	String replyPrefix;

	long replyAuthorId;

	long replyCommentId;

	public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		this.item = item;
		LinearLayout page = new LinearLayout(activity);
		page.setOrientation(LinearLayout.VERTICAL);
		// A ScrollView holds a single child, so every part goes into this vertical layout.
		addView(page);
		this.gallery = new Gallery(activity);
		page.addView(this.gallery);
		this.title = new TextView(activity);
		page.addView(this.title);
		this.arrow = new ImageView(activity);
		this.arrow.setImageResource(R.drawable.weshop_sku_arrow);
		page.addView(this.arrow);
		this.skuPanel = new LinearLayout(activity);
		this.skuPanel.setVisibility(View.GONE);
		this.skuSpinner = new Spinner(activity);
		this.skuPanel.addView(this.skuSpinner);
		this.countPicker = new NumberPicker(activity);
		// Count range 1 to 99, so the picker can't offer zero or a negative count.
		this.countPicker.setMinValue(1);
		this.countPicker.setMaxValue(99);
		this.skuPanel.addView(this.countPicker);
		page.addView(this.skuPanel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Button buy = new Button(activity);
		buy.setId(R.id.weshop_buy);
		buy.setText(R.string.weshop_buy);
		// The buy button's listener gets this whole view, whose static accessors expose the panel,
		// spinner and picker.
		buy.setOnClickListener(new ShopDetailToggleListener(this));
		page.addView(buy);
		LinearLayout tabs = new LinearLayout(activity);
		Button commentsTab = new Button(activity);
		commentsTab.setText(R.string.weshop_tab_comments);
		// The comments tab uses a separate listener, while the description tab calls setTab(1)
		// directly.
		commentsTab.setOnClickListener(new ShopDetailTabListener(this));
		tabs.addView(commentsTab);
		Button descriptionTab = new Button(activity);
		descriptionTab.setText(R.string.weshop_tab_description);
		descriptionTab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTab(1);
			}
		});
		tabs.addView(descriptionTab);
		page.addView(tabs);
		this.commentTab = new LinearLayout(activity);
		this.commentTab.setOrientation(LinearLayout.VERTICAL);
		this.commentList = new ListView(activity);
		this.commentList.setId(R.id.weshop_comments);
		// Fixed at half the display height in pixels, e.g. 960 on a 1920-pixel-high screen, so the
		// list has a set size inside the scroll view.
		this.commentTab.addView(this.commentList, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.getResources().getDisplayMetrics().heightPixels / 2));
		this.emptyLayout = new LinearLayout(activity);
		this.emptyText = new TextView(activity);
		this.emptyLayout.addView(this.emptyText);
		this.commentTab.addView(this.emptyLayout);
		LinearLayout box = new LinearLayout(activity);
		this.commentEdit = new EditText(activity);
		this.commentEdit.setId(R.id.weshop_comment_box);
		this.commentEdit.setBackgroundResource(R.drawable.background_money_input2);
		box.addView(this.commentEdit, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(activity);
		send.setId(R.id.weshop_comment_send);
		send.setText(R.string.send);
		send.setOnClickListener(new CommentPostClickListener(this));
		box.addView(send);
		this.commentTab.addView(box);
		page.addView(this.commentTab);
		this.description = new TextView(activity);
		this.description.setVisibility(View.GONE);
		page.addView(this.description);
		// Inflated without a parent; addView attaches it, and its child ids are looked up here and
		// again in show.
		this.banner = (LinearLayout) View.inflate(activity, R.layout.weshop_shop_card, null);
		page.addView(this.banner);
		this.banner.findViewById(R.id.shop_name).setOnClickListener(new ShopDetailShopIdClickListener(this));
		this.banner.findViewById(R.id.shop_owner).setOnClickListener(new ShopDetailHpUidClickListener(this));
		this.banner.findViewById(R.id.shop_profile).setOnClickListener(new ShopProfileClickListener(this));
		this.banner.findViewById(R.id.shop_link1).setOnClickListener(new ShopDetailFirstUrlClickListener(this));
		this.banner.findViewById(R.id.shop_link2).setOnClickListener(new ShopDetailSecondUrlClickListener(this));
		this.banner.findViewById(R.id.shop_item1).setOnClickListener(new ShopFirstItemClickListener(this));
		this.banner.findViewById(R.id.shop_item2).setOnClickListener(new ShopSecondItemClickListener(this));
		this.banner.findViewById(R.id.shop_item3).setOnClickListener(new ShopThirdItemClickListener(this));
		this.banner.findViewById(R.id.shop_pictures).setOnClickListener(new ShopPicturesClickListener(this));
		// Assigned before the load thread starts; dispatchTouchEvent calls it on every event.
		this.motionListener = new ShopDetailTouchInterceptor(this);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					final ShopDetail.Result result = ApiClient.getItemDetail(WeShopDetailPageView.this.activity, WeShopDetailPageView.this.item.actionId);
					WeShopDetailPageView.this.handler.post(new Runnable() {
						@Override
						public void run() {
							// Needs both a success status and a detail; a success without a detail
							// goes to the message branch.
							if (result.status.success && result.detail != null) {
								show(result.detail);
							}
							else {
								ActionLauncher.showMessage(WeShopDetailPageView.this.activity, result.status.message, result.status);
							}
						}
					});
				}
				catch (Exception e) {
					// A thrown error is only logged: no message appears and the page stays empty.
					ApiClient.log("ShopDetail", "load: " + e);
				}
			}
		}).start();
	}

	void show(ShopDetail detail) {
		this.detail = detail;
		// Title and price share one line, separated by two spaces.
		this.title.setText(detail.title + "  " + detail.price);
		this.description.setText(detail.description);
		this.gallery.setAdapter(new ShopDetailGalleryAdapter(this, detail.images));
		List<String> names = new ArrayList<String>();
		// Names keep the order of detail.skus, so spinner position i maps to skus.get(i) in
		// getSkuId.
		for (ShopDetail.Sku sku : detail.skus) {
			names.add(sku.name);
		}
		this.skuSpinner.setAdapter(new ArrayAdapter<String>(this.activity, android.R.layout.simple_spinner_item, names));
		// Fills up to three product cells; e.g. with two products, shop_item3 is hidden and its
		// text cleared.
		for (int i = 0; i < 3; i++) {
			TextView cell = (TextView) this.banner.findViewById(i == 0 ? R.id.shop_item1 : i == 1 ? R.id.shop_item2 : R.id.shop_item3);
			cell.setVisibility(i < detail.products.size() ? View.VISIBLE : View.GONE);
			cell.setText(i < detail.products.size() ? detail.products.get(i).title : "");
		}
		// Both links depend on the same shopInfo.url, so they appear and hide together.
		this.banner.findViewById(R.id.shop_link1).setVisibility(detail.shopInfo.url == null ? View.GONE : View.VISIBLE);
		this.banner.findViewById(R.id.shop_link2).setVisibility(detail.shopInfo.url == null ? View.GONE : View.VISIBLE);
		this.commentAdapter = new ShopDetailCommentAdapter(this, detail.searchHistory.items);
		this.commentList.setAdapter(this.commentAdapter);
		// With no items the list hides and the empty layout shows the no-comment text instead.
		boolean empty = detail.searchHistory.items.isEmpty();
		this.commentList.setVisibility(empty ? View.GONE : View.VISIBLE);
		this.emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		this.emptyText.setText(R.string.weshop_nocomment);
		// Started last, once this.detail holds the loaded product.
		new Thread(new ShopDetailBannerLoader(this)).start();
	}

	/** Shows the comments (0) or the description (1). */
	public void setTab(int tab) {
		// Any value other than 0 or 1 hides both.
		this.commentTab.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
		this.description.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener sees each event first; its result isn't used, and super still dispatches
		// every event.
		this.motionListener.onMotion(event);
		return super.dispatchTouchEvent(event);
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static ShopDetail getShopDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.item;
	}

	public static ShopDetailCommentAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopDetailPageView v, ShopDetailCommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static ListView getCommentListView(WeShopDetailPageView v) {
		return v.commentList;
	}

	/** The comments' container: the list itself. */
	public static View getCommentContainer(WeShopDetailPageView v) {
		return v.commentList;
	}

	public static View getEmptyLayout(WeShopDetailPageView v) {
		return v.emptyLayout;
	}

	public static TextView getEmptyTextView(WeShopDetailPageView v) {
		return v.emptyText;
	}

	public static EditText getCommentEditText(WeShopDetailPageView v) {
		return v.commentEdit;
	}

	public static InputMethodManager getInputMethod(WeShopDetailPageView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static long getReplyAuthorId(WeShopDetailPageView v) {
		return v.replyAuthorId;
	}

	public static void setReplyAuthorId(WeShopDetailPageView v, long id) {
		v.replyAuthorId = id;
	}

	public static long getReplyCommentId(WeShopDetailPageView v) {
		return v.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView v, long id) {
		v.replyCommentId = id;
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		ActionLauncher.showMessage(activity, message, null);
	}

	public static View getBannerView(WeShopDetailPageView v) {
		return v.banner;
	}

	public static boolean isSkuPanelHidden(WeShopDetailPageView v) {
		return v.skuPanel.getVisibility() != View.VISIBLE;
	}

	public static View getSkuPanel(WeShopDetailPageView v) {
		return v.skuPanel;
	}

	public static ImageView getArrowView(WeShopDetailPageView v) {
		return v.arrow;
	}

	/** The id of the chosen SKU, 0 when the product has none. */
	public static long getSkuId(WeShopDetailPageView v) {
		// With nothing selected the spinner reports a negative position, which this check turns
		// into 0, as it does any index past the list.
		int i = v.skuSpinner.getSelectedItemPosition();
		return i >= 0 && i < v.detail.skus.size() ? v.detail.skus.get(i).id : 0;
	}

	public static NumberPicker getCountPicker(WeShopDetailPageView v) {
		return v.countPicker;
	}

	/** Whether the gallery has pictures to swipe. */
	public static boolean isSpinnerShown(WeShopDetailPageView v) {
		return v.gallery.getCount() > 0;
	}

	public static AdapterView<?> getSpinner(WeShopDetailPageView v) {
		return v.gallery;
	}
}
