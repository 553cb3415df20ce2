/*
 * Builds the coupon screen in code and loads coupons on background threads. Mode -2 uses
 * CouponLoadTask; every other mode uses CouponPageLoadTask. Results come back through a
 * CouponHandler owned here, and the task classes read and write this screen's state through the
 * static accessors. The loading flag keeps page loads from overlapping: refresh and loadNextPage
 * set it, and showCouponList, setPageCoupons and getEmptyView clear it. Paging counts 20 coupons a
 * page from totalCount, and mode -2 never pages. showCouponList always gives the adapter the
 * coupons list, while find and getCoupons pick between the two lists by mode.
 */
package cn.zhui.client3644810;

import java.util.ArrayList;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.ApprovalResult;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponRefreshRunnable;
import unnamed.CouponReloadRunnable;
import unnamed.CouponResponse;
import unnamed.DialogDismissListener;
import unnamed.DismissDialogClickListener;
import unnamed.HttpClient;
import unnamed.LoadingDialog;
import unnamed.RejectCouponTask;

/**
 * My coupons, 20 a page with the offers after them; with extra "ft" -2, the second list mode
 * (the coupons that can be used now). A code draws a coupon.
 */
public class MyCouponActivity extends Activity {

	/** The list; hasMore is set when the last page is shown. */
	public static class CouponListView extends ListView {
		public boolean hasMore;

		public CouponListView(Context context) {
			super(context);
		}
	}

	/**
	 * Created at field init, so it belongs to the main thread and runs what background tasks send
	 * it on the UI thread.
	 */
	private final CouponHandler handler = new CouponHandler(this);
	private CouponListView list;
	private TextView emptyView;
	private ProgressDialog progressDialog;
	private ArrayList coupons = new ArrayList();
	private ArrayList pageCoupons = new ArrayList();
	private CouponResponse response;
	private int mode;
	private int page = 1;
	private int totalCount;
	private boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.coupon_title);
		// Defaults to 0 when the extra is absent; only -2 changes behaviour here.
		this.mode = getIntent().getIntExtra("ft", 0);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Button refresh = new Button(this);
		refresh.setId(R.id.coupon_refresh);
		refresh.setText(R.string.button_refresh);
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posting queues the refresh behind whatever messages the handler already holds.
				MyCouponActivity.this.handler.post(new CouponRefreshRunnable(MyCouponActivity.this));
			}
		});
		root.addView(refresh);
		this.emptyView = new TextView(this);
		this.emptyView.setId(R.id.coupon_empty);
		this.emptyView.setText(R.string.coupon_empty);
		this.emptyView.setVisibility(View.GONE);
		this.emptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MyCouponActivity.this.handler.post(new CouponReloadRunnable(MyCouponActivity.this));
			}
		});
		root.addView(this.emptyView);
		this.list = new CouponListView(this);
		this.list.setId(R.id.coupon_list);
		TextView header = new TextView(this);
		header.setId(R.id.coupon_code);
		header.setText(R.string.coupon_code);
		header.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCodeDialog();
			}
		});
		// The header is not selectable, so item clicks on it are not delivered. It takes list
		// position 0, which shifts the data rows to start at 1 for CouponItemClickListener.
		this.list.addHeaderView(header, null, false);
		this.list.setOnItemClickListener(new CouponItemClickListener(this));
		this.list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			@Override
			public void onScroll(AbsListView view, int first, int visible, int total) {
				// Fires whenever the last row is in view; onScroll runs often, so the guards in
				// loadNextPage keep it from starting duplicate loads.
				if (total > 0 && first + visible >= total) {
					loadNextPage(MyCouponActivity.this);
				}
			}
		});
		root.addView(this.list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		refresh(this);
	}

	/** The dialog in which a code is typed. */
	void showCodeDialog() {
		Dialog dialog = new Dialog(this);
		dialog.setTitle(R.string.coupon_code);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		EditText input = new EditText(this);
		input.setId(R.id.coupon_code_input);
		form.addView(input);
		Button submit = new Button(this);
		submit.setId(R.id.coupon_code_submit);
		submit.setText(R.string.app_confirm);
		// The submit listener gets the input and the dialog, so it can read the code when pressed
		// and close the dialog.
		submit.setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
		form.addView(submit);
		Button cancel = new Button(this);
		cancel.setText(R.string.app_cancel);
		cancel.setOnClickListener(new DialogDismissListener(this, dialog));
		form.addView(cancel);
		dialog.setContentView(form);
		dialog.show();
	}

	/** Loads the list again from its first page. */
	public static void refresh(MyCouponActivity a) {
		a.page = 1;
		a.loading = true;
		// Mode -2 loads one unpaged list; every other mode starts again from page 1.
		new Thread(a.mode == -2 ? new CouponLoadTask(a) : new CouponPageLoadTask(a)).start();
	}

	/** Loads the next page unless the last one is shown. */
	static void loadNextPage(MyCouponActivity a) {
		// Stops in mode -2, while a load runs, once hasMore is set, or when the current page
		// already reaches the total. For example, totalCount 45 gives 3 pages, so no load starts
		// after page 3; totalCount 0 gives 0 pages, so nothing more loads.
		if (a.mode == -2 || a.loading || a.list.hasMore || a.page >= getTotalPages(a)) {
			return;
		}
		// The page is advanced before the thread starts, so the task reads the new number through
		// getPage.
		a.page++;
		a.loading = true;
		new Thread(new CouponPageLoadTask(a)).start();
	}

	public static void reloadCoupons(MyCouponActivity a) {
		a.emptyView.setVisibility(View.GONE);
		refresh(a);
	}

	public static void showCouponList(MyCouponActivity a) {
		a.loading = false;
		a.list.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// Each call makes a new adapter over the coupons list.
		a.list.setAdapter(new unnamed.CouponAdapter(a, a, a.coupons));
	}

	public static void drawCoupon(MyCouponActivity a, String code) {
		// The dialog is kept in a field so the draw task can reach it through getProgressDialog.
		a.progressDialog = LoadingDialog.create(a);
		a.progressDialog.show();
		new Thread(new unnamed.CouponDrawTask(a, code)).start();
	}

	/** Shows the coupon that a code gave; closing it refreshes the list. */
	public static void showDrawnCoupon(MyCouponActivity a, CouponItem coupon) {
		Dialog dialog = new Dialog(a);
		dialog.setTitle(R.string.coupon_drawn);
		TextView text = new TextView(a);
		text.setId(R.id.coupon_drawn_text);
		text.setText(describe(a, coupon));
		text.setOnClickListener(new DismissDialogClickListener(a, dialog));
		dialog.setContentView(text);
		dialog.show();
	}

	static String describe(MyCouponActivity a, CouponItem c) {
		// Builds multi-line text: the title, the formatted amount or an empty line when there is
		// none, the validity label followed by "start-end" or the forever text, and then the note.
		return c.title + "\n" + (c.amount == null ? "" : c.amount.formatAmount()) + "\n" + a.getString(R.string.str_validity)
				+ (c.hasDateRange ? c.startDate + "-" + c.endDate : a.getString(R.string.str_validity_forever)) + "\n" + c.note;
	}

	static CouponItem find(MyCouponActivity a, int couponId) {
		// Linear search of the list for the current mode; returns the first coupon with that id,
		// or null.
		for (Object o : getCoupons(a)) {
			if (((CouponItem) o).couponId == couponId) {
				return (CouponItem) o;
			}
		}
		return null;
	}

	public static void showCouponDetail(MyCouponActivity a, int couponId) {
		CouponItem coupon = find(a, couponId);
		// An unknown id shows nothing.
		if (coupon != null) {
			new AlertDialog.Builder(a).setTitle(R.string.coupon_detail).setMessage(describe(a, coupon)).setPositiveButton(R.string.ok, null).show();
		}
	}

	/** Marks the coupon used on the server, then refreshes the list. */
	public static void useCoupon(final MyCouponActivity a, final int couponId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String message;
				try {
					// Blocking request on this worker thread. The message from StatusInfo is shown
					// whether the request succeeded or not, and success also sends message 1 to
					// the coupon handler.
					ApprovalResult status = new ApprovalResult(HttpClient.request(a, AppConfig.getServerUrl(a, "") + "/weshop/coupon/WsUseCoupon.json?couponId=" + couponId + AppConfig.getCommonParams(a), 0, true, false).getObject("StatusInfo"));
					message = status.message;
					if (status.success) {
						a.handler.sendEmptyMessage(1);
					}
				}
				catch (Exception e) {
					// String.valueOf turns a null exception message into the text "null" instead
					// of failing.
					message = String.valueOf(e.getMessage());
				}
				final String shown = message;
				// Toasts are shown from the UI thread, so the result is posted to the handler.
				a.handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(a, shown, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}).start();
	}

	/** An offered coupon: accept or reject it. */
	public static void showOffer(final MyCouponActivity a, final ActionItem offer) {
		new AlertDialog.Builder(a).setTitle(offer.title).setMessage(R.string.coupon_offer)
				.setPositiveButton(R.string.coupon_accept, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Accept and reject each run on their own thread with the offer's
						// actionId.
						new Thread(new AcceptCouponTask(a, offer.actionId)).start();
					}
				}).setNegativeButton(R.string.coupon_reject, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						new Thread(new RejectCouponTask(a, offer.actionId)).start();
					}
				}).show();
	}

	public static Context getContext(MyCouponActivity a) {
		return a;
	}

	public static CouponHandler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	/** The coupons that the rows show: the second mode shows its own list. */
	public static ArrayList getCoupons(MyCouponActivity a) {
		// In mode -2 the rows read pageCoupons; in every other mode they read coupons.
		return a.mode == -2 ? a.pageCoupons : a.coupons;
	}

	public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
		a.coupons = coupons;
	}

	public static ArrayList getPageCoupons(MyCouponActivity a) {
		return a.pageCoupons;
	}

	public static void setPageCoupons(MyCouponActivity a, ArrayList coupons) {
		a.pageCoupons = coupons;
		// Clearing loading here lets the next page load start.
		a.loading = false;
	}

	public static CouponListView getListView(MyCouponActivity a) {
		return a.list;
	}

	public static View getEmptyView(MyCouponActivity a) {
		// Fetching the empty view also ends the loading state, so callers that show it unblock
		// paging.
		a.loading = false;
		return a.emptyView;
	}

	public static int getPage(MyCouponActivity a) {
		return a.page;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.page = page;
	}

	public static void setTotalCount(MyCouponActivity a, int count) {
		a.totalCount = count;
	}

	public static int getTotalPages(MyCouponActivity a) {
		// Ceiling division: 20 coupons give 1 page, 21 give 2, and 0 give 0.
		return (a.totalCount + 19) / 20;
	}

	public static CouponResponse getResponse(MyCouponActivity a) {
		return a.response;
	}

	public static void setResponse(MyCouponActivity a, CouponResponse response) {
		a.response = response;
	}

	public static ProgressDialog getProgressDialog(MyCouponActivity a) {
		return a.progressDialog;
	}
}
