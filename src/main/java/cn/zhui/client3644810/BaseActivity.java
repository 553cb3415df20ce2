/*
 * Hosts one action as a screen. onCreate stacks a title bar, a hidden tab bar, the weighted
 * content layer, an index bar and the menu bar, then reads the "ActionItem" extra and lets
 * showContent pick a view by its actionType. Subclasses call super.onCreate first and then add
 * their own views to touchLayer. Tabs are columns one screen wide in a horizontal scroller, so tab
 * i starts at i * screenWidth. selectTab either jumps there or hands a distance and a step to
 * ProgressAsyncTask, and setProgress moves the pages. Refresh, results and the options menu go to
 * callbacks that views set on the public fields.
 */
package cn.zhui.client3644810;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.component.LayoutRelative;
import cn.zhui.client3644810.view.ActionView;
import cn.zhui.client3644810.view.BaseMenuBar;
import cn.zhui.client3644810.view.CListFullView;
import cn.zhui.client3644810.view.CListGMapView;
import cn.zhui.client3644810.view.CListGalleryView;
import cn.zhui.client3644810.view.CListGridImgTxtView;
import cn.zhui.client3644810.view.CListGridView;
import cn.zhui.client3644810.view.CListMapView;
import cn.zhui.client3644810.view.CListView;
import cn.zhui.client3644810.view.CShakeView;
import cn.zhui.client3644810.view.InnerWebView;
import cn.zhui.client3644810.view.MListView;
import cn.zhui.client3644810.view.ModulePageView;
import cn.zhui.client3644810.view.PersonDetailPageView;
import cn.zhui.client3644810.view.WeShopAlbumView;
import cn.zhui.client3644810.view.WeShopAroundDetailView;
import cn.zhui.client3644810.view.WeShopAroundView;
import cn.zhui.client3644810.view.WeShopCartView;
import cn.zhui.client3644810.view.WeShopCommentListView;
import cn.zhui.client3644810.view.WeShopDetailPageView;
import cn.zhui.client3644810.view.WeShopFriendDynamicView;
import cn.zhui.client3644810.view.WeShopLoginView;
import cn.zhui.client3644810.view.WeShopLogisticView;
import cn.zhui.client3644810.view.WeShopMyOrderView;
import cn.zhui.client3644810.view.WeShopOrderCartView;
import cn.zhui.client3644810.view.WeShopOrderDetailPage;
import cn.zhui.client3644810.view.WeShopOrderSubmitView;
import cn.zhui.client3644810.view.WeShopPersonalCenterView;
import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;
import cn.zhui.client3644810.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3644810.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3644810.view.WeShopSelectCityView;
import cn.zhui.client3644810.view.WeShopShopHomeView;
import cn.zhui.client3644810.view.WeShopUserInfoView;
import cn.zhui.client3644810.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionType;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityClickListener;
import unnamed.BaseActivityIndexClickListener;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.ContentLoadTask;
import unnamed.ContentShowMenuHelper;
import unnamed.DataLoadedCallback;
import unnamed.HeaderView;
import unnamed.HomePageResult;
import unnamed.HtmlPage;
import unnamed.ImageLoader;
import unnamed.PageResult;
import unnamed.ProgressAsyncTask;
import unnamed.Refresher;
import unnamed.ShopInfo;
import unnamed.ThumbnailInfo;
import unnamed.UserInfoResult;

/**
 * The screen of an action: a title bar with the menu button, tabs, the content layer and the
 * menu. What it shows comes from the "ActionItem" extra and the payload that a task hands on.
 */
public class BaseActivity extends Activity implements Refresher {

	public ImageLoader imageLoader = new ImageLoader();

	public Drawable defaultImage;

	/**
	 * The display width in pixels, read in onCreate. Every tab page is this wide, and tab
	 * scrolling is measured in multiples of it.
	 */
	public int screenWidth;

	/** The content layer. */
	public LayoutRelative touchLayer;

	/**
	 * Holds this screen as its Refresher, set in onCreate, so the menu bar can reach refresh().
	 */
	public BaseMenuBar menuBar;

	/**
	 * Read from the "ActionItem" extra in onCreate. It is null when the intent has none, and then
	 * no content is built.
	 */
	public ActionItem actionItem;

	protected TextView titleView;

	/**
	 * Stays GONE until the first addTab.
	 */
	protected LinearLayout tabBar;

	/**
	 * Holds one numbered button per tab, in the same order as tabBar.
	 */
	protected LinearLayout indexBar;

	/**
	 * pages and pager are created by the first addTab and are null until then. setProgress and the
	 * jump in selectTab therefore need at least one tab.
	 */
	protected LinearLayout pages;

	protected HorizontalScrollView pager;

	/**
	 * Holds the column view of each tab. Its size is the index of the next tab and the bound that
	 * selectTab checks.
	 */
	protected final List<View> tabs = new ArrayList<View>();

	/**
	 * The index of the shown tab. It is 0 at first, so the first tab added starts selected.
	 */
	protected int currentTab;

	/**
	 * While this is true, selectTab ignores every request; only setLoading changes it.
	 */
	boolean loading;

	/** A screen's listener of the results that the screens it starts return. */
	public ActivityResultListener resultListener;

	/**
	 * When set, refresh runs this instead of recreating the activity.
	 */
	public Callback reloadCallback;

	public DataLoadedCallback contentCallback;

	/**
	 * When set, it fills the options menu in onPrepareOptionsMenu.
	 */
	public ContentShowMenuHelper menuHelper;

	/**
	 * Set only for actionType 401; it then also gets the results of request 1.
	 */
	public InnerWebView innerWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.screenWidth = getResources().getDisplayMetrics().widthPixels;
		this.defaultImage = getResources().getDrawable(R.drawable.placeholder_image);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		LinearLayout bar = new LinearLayout(this);
		Button menuButton = new Button(this);
		menuButton.setId(R.id.menu_button);
		menuButton.setText(R.string.menu);
		bar.addView(menuButton);
		this.titleView = new TextView(this);
		this.titleView.setId(R.id.title);
		bar.addView(this.titleView);
		root.addView(bar);
		this.tabBar = new LinearLayout(this);
		this.tabBar.setVisibility(View.GONE);
		root.addView(this.tabBar);
		this.touchLayer = new LayoutRelative(this);
		this.touchLayer.setId(R.id.content);
		this.touchLayer.setOnTouchListener(new BaseActivityTouchListener(this));
		// Height 0 with weight 1 makes the content layer take all the height that the bars above
		// and below it leave.
		root.addView(this.touchLayer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		this.indexBar = new LinearLayout(this);
		root.addView(this.indexBar);
		this.menuBar = new BaseMenuBar(this);
		this.menuBar.refresher = this;
		root.addView(this.menuBar);
		menuButton.setOnClickListener(new unnamed.MenuButtonClickListener(this.menuBar));
		setContentView(root);
		// Title and content come from the action only when the extra is present. A screen started
		// without it begins with an empty content layer and no title.
		this.actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (this.actionItem != null) {
			setActionBarTitle(this.actionItem.title);
			showContent(this.actionItem);
		}
	}

	/** Builds the view of the action and its payload. */
	protected void showContent(ActionItem item) {
		// Each case adds its view to touchLayer and returns; an actionType that no case matches
		// leaves the content empty. Several cases build only when their extra is present and
		// otherwise leave the layer empty.
		switch (item.actionType) {
			case ActionType.ACTIONGROUP:
				this.touchLayer.addView(new ActionView(this, item));
				return;
			case 3001: // a module page, with its page from OpenPageTask
				if (getIntent().getSerializableExtra("ModulePage") != null) {
					ModulePageView page = new ModulePageView(this);
					page.bind(this, item, (PageResult) getIntent().getSerializableExtra("ModulePage"));
					this.touchLayer.addView(page);
				}
				return;
			case 3002: // the carousel list
				this.touchLayer.addView(new CListGalleryView(this, item));
				return;
			case 3003: // the square grid
				this.touchLayer.addView(new CListGridView(this, item));
				return;
			case 3004: // the full list
				this.touchLayer.addView(new CListFullView(this, item));
				return;
			case 3005: // the product list
				this.touchLayer.addView(new MListView(this, item));
				return;
			case 3006: // shake
				this.touchLayer.addView(new CShakeView(this, item));
				return;
			case 3007: // the image+text grid
				this.touchLayer.addView(new CListGridImgTxtView(this, item));
				return;
			case 3008: // the generic list
				this.touchLayer.addView(new CListView(this, item));
				return;
			case 10: // a page of the login screen's links (its sourceId), opened as a content page
			case 400: // the content page, or the view that item.viewType names
				// The content page loads asynchronously, and the task puts its result into
				// touchLayer with full-size layout params.
				new ContentLoadTask(this, item, "", -1, null, this.touchLayer, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
				return;
			case 401:
				// Kept in the field so onActivityResult can hand it the upload results of request
				// 1.
				this.innerWebView = new InnerWebView(this);
				this.touchLayer.addView(this.innerWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				this.innerWebView.loadUrl(item.url);
				return;
			case 7002: // login by phone code
				this.touchLayer.addView(new WeShopLoginView(this));
				return;
			case 8001: // the user centre that OpenItemTask loaded
				if (getIntent().hasExtra("UserInfo")) {
					WeShopUserInfoView centre = new WeShopUserInfoView(this);
					this.touchLayer.addView(centre);
					// PlusParams may be absent; getStringExtra then gives null, which is passed on
					// as it is.
					centre.build(this, (UserInfoResult) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
				}
				return;
			case 200009: // the personal centre that HomePageLoadTask loaded
				if (getIntent().hasExtra("HomePage")) {
					WeShopPersonalCenterView centre = new WeShopPersonalCenterView(this);
					this.touchLayer.addView(centre);
					centre.initData(this, item, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
				}
				return;
			case 200003: // the result page of a payment
				TextView payResult = new TextView(this);
				// buyok defaults to false, so a missing extra shows the waiting text rather than
				// success.
				payResult.setText(getIntent().getBooleanExtra("buyok", false) ? R.string.pay_success : R.string.pay_waiting);
				this.touchLayer.addView(payResult);
				return;
			// 221: a group's comments, 222: an item's comments with approvals.
			case 221:
			case 222:
				this.touchLayer.addView(new WeShopCommentListView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 200002: // the shop's pictures ("Pictures") in the album
				List<String> pictures = new ArrayList<String>();
				// Unlike the other cases driven by extras, this one has no presence check, so this
				// type needs a "Pictures" list in the intent. Only each picture's imageUrl reaches
				// the album.
				for (ThumbnailInfo picture : (List<ThumbnailInfo>) getIntent().getSerializableExtra("Pictures")) {
					pictures.add(picture.imageUrl);
				}
				this.touchLayer.addView(new WeShopAlbumView(this, pictures));
				return;
			case 223:
				this.touchLayer.addView(new WeShopDetailPageView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 224:
				WeiboDetailPageView post = new WeiboDetailPageView(this);
				this.touchLayer.addView(post, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				post.init(this, item);
				return;
			case 225:
				PersonDetailPageView person = new PersonDetailPageView(this);
				this.touchLayer.addView(person, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				person.init(this, item);
				return;
			case 226:
				this.touchLayer.addView(new WeShopFriendDynamicView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 200011: // the shops around
				this.touchLayer.addView(new WeShopAroundView(this));
				return;
			case 200012: // a shop around ("AroundShopDetail")
				WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
				// The view gets its data before it is attached; a missing extra passes null to
				// setData.
				detail.setData(this, (ShopInfo) getIntent().getSerializableExtra("AroundShopDetail"));
				this.touchLayer.addView(detail);
				return;
			case 200010: // a shop's home ("&shopId=")
				this.touchLayer.addView(new WeShopShopHomeView(this, item));
				return;
			case 200005: // the city picker
				this.touchLayer.addView(new WeShopSelectCityView(this));
				return;
			case 200013: // a list on the Baidu map
				this.touchLayer.addView(new CListMapView(this, item));
				return;
			case 200014: // the Google map
				this.touchLayer.addView(new CListGMapView(this));
				return;
			case 240: // order cart
				this.touchLayer.addView(new WeShopOrderCartView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 241: // cart overview
				this.touchLayer.addView(new WeShopCartView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 230: // buy from a product page: its params with "&SkuID=..&BuyCount=.."
			case 242: // order submit
				this.touchLayer.addView(new WeShopOrderSubmitView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 243: // order detail
				this.touchLayer.addView(new WeShopOrderDetailPage(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 246: // my orders
				this.touchLayer.addView(new WeShopMyOrderView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 247: // logistics
				this.touchLayer.addView(new WeShopLogisticView(this, item), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 212: // manage addresses
				this.touchLayer.addView(new WeShopReceiverAddressMgtView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 213: // add or edit an address
				this.touchLayer.addView(new WeShopReceiverAddressAddView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			case 200004: // address detail
				this.touchLayer.addView(new WeShopReceiverAddressDetailView(this), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				return;
			default:
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Updated on every resume, so these app-wide references point at the screen most recently
		// brought to the front, not the one created last.
		MyApplication.currentActivity = this;
		MyApplication.context = this;
	}

	/**
	 * titleView exists only after onCreate, so calls must come after super.onCreate, as
	 * AlbumActivity does.
	 */
	public void setActionBarTitle(String title) {
		this.titleView.setText(title);
	}

	/** Adds a tab with its button, its index button and its page. */
	public void addTab(String title, View page) {
		// Taken before the tab is stored, so indexes run 0, 1, 2 in call order, and the listeners
		// created below keep their own index.
		int index = this.tabs.size();
		// The first tab builds the scroller and shows the tab bar. The scroller is added over
		// whatever the content layer already holds.
		if (this.pages == null) {
			this.pager = new HorizontalScrollView(this);
			this.pager.setHorizontalScrollBarEnabled(false);
			this.pages = new LinearLayout(this);
			this.pager.addView(this.pages);
			this.touchLayer.addView(this.pager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			this.tabBar.setVisibility(View.VISIBLE);
		}
		Button tab = new Button(this);
		tab.setText(title);
		tab.setOnClickListener(new BaseActivityClickListener(this, index));
		this.tabBar.addView(tab);
		Button dot = new Button(this);
		// The index button shows the 1-based number, for example "1" for index 0.
		dot.setText(String.valueOf(index + 1));
		dot.setOnClickListener(new BaseActivityIndexClickListener(this, index));
		this.indexBar.addView(dot);
		HeaderView header = new HeaderView(this, this);
		header.label.setText(title);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.addView(header);
		column.addView(page);
		// Each column is exactly one screen wide, so tab i begins at i * screenWidth, which
		// selectTab relies on.
		this.pages.addView(column, new LinearLayout.LayoutParams(this.screenWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		this.tabs.add(column);
		// Only the tab equal to currentTab starts selected; later selection is set in selectTab.
		tab.setSelected(index == this.currentTab);
	}

	/** Shows the tab, sliding to it when animate is set. */
	public void selectTab(int index, boolean animate) {
		// With no tabs every index fails this check, so pager is non-null past it. Requests made
		// while loading are dropped, not queued.
		if (index < 0 || index >= this.tabs.size() || this.loading) {
			return;
		}
		// This is the signed pixel distance from the current tab. For example, with screenWidth
		// 1080, going from tab 0 to tab 2 gives 2160, and going from 2 back to 0 gives -2160.
		int distance = (index - this.currentTab) * this.screenWidth;
		// currentTab changes before any scrolling, so the state already names the target while the
		// pages move.
		this.currentTab = index;
		for (int i = 0; i < this.tabBar.getChildCount(); i++) {
			this.tabBar.getChildAt(i).setSelected(i == index);
		}
		// Without animation, or when already on the tab, the pager jumps to the tab's absolute
		// offset.
		if (!animate || distance == 0) {
			this.pager.scrollTo(index * this.screenWidth, 0);
			return;
		}
		// Each step is an eighth of the screen, at least 1 pixel so that narrow widths still move.
		// A width of 1080 gives 135, so the task gets {2160, 135} for the example above, or {2160,
		// -135} going back.
		int step = Math.max(1, this.screenWidth / 8);
		new ProgressAsyncTask(this).execute(new Integer[] { Math.abs(distance), distance < 0 ? -step : step });
	}

	/** Closes what lies over the content: the menu. */
	public void dismissOverlays() {
		// Only the menu bar counts as an overlay here, and nothing changes when it is hidden.
		if (BaseMenuBar.isMenuShown(this.menuBar)) {
			this.menuBar.toggle();
		}
	}

	public static void setLoading(BaseActivity activity, boolean loading) {
		activity.loading = loading;
	}

	/** Moves the tab pages by delta pixels. */
	public static void setProgress(BaseActivity activity, int delta) {
		// The scroll is relative, so repeated calls add up. It needs pager, which exists only
		// after the first addTab.
		activity.pager.scrollBy(delta, 0);
	}

	/** Shows the screen again from its action. */
	@Override
	public void refresh() {
		// A reload supplied by a view wins over recreate. recreate rebuilds the screen from the
		// same intent, so onCreate and showContent run again.
		if (this.reloadCallback != null) {
			this.reloadCallback.onCallback();
			return;
		}
		recreate();
	}

	/** A touch on the content: what lies over it (the menu) goes away. */
	public void resetAutoHide() {
		dismissOverlays();
	}

	/** A list's page has loaded: its title becomes the screen's. */
	public void applyListData(unnamed.ListData data) {
		// An empty title keeps the current one. data.title must not be null, since length() is
		// called on it.
		if (data != null && data.title.length() > 0) {
			setActionBarTitle(data.title);
		}
	}

	/** A content page has loaded: its title becomes the screen's. */
	public void showContent(HtmlPage page) {
		// Unlike the other loaders, this applies the title even when it is empty, and page must
		// not be null.
		setActionBarTitle(page.title);
	}

	/** A product's detail page has loaded: its name becomes the screen's title. */
	public void applyDetail(unnamed.DetailData data) {
		// A non-null data must carry main; an empty name keeps the current title.
		if (data != null && data.main.name.length() > 0) {
			setActionBarTitle(data.main.name);
		}
	}

	/** A person's page has loaded (PersonDetailCallback): its title becomes the screen's. */
	public void showPageData(unnamed.PersonPage page) {
		if (page != null) {
			// A non-null page must carry info, whose title is applied even when it is empty.
			setActionBarTitle(page.info.title);
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(android.view.Menu menu) {
		// Returning true keeps the menu displayed with the helper's items; without a helper the
		// platform default decides.
		if (this.menuHelper != null) {
			this.menuHelper.updateMenu(menu);
			return true;
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The listener sees every result first, including request 1, which innerWebView then also
		// receives.
		if (this.resultListener != null) {
			this.resultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (requestCode == 1 && this.innerWebView != null) {
			this.innerWebView.onUploadResult(resultCode, data);
		}
	}
}
