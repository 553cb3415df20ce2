/*
 * Shows a post with its comment and repost tabs inside a scrolling page. The constructor builds
 * the fixed views, and init() stores the activity and action and starts the load thread. The
 * refresh runnable picks the page of the shown tab, fetches the post, then on the main thread
 * dismisses the dialog, drops both adapters and runs WeiboDetailBinder, which fills the views
 * through the static getters. addTextSegments records the next pages that the server offers, and
 * setListViewHeightBasedOnChildren sizes the list so the outer scroll view can show it in full.
 */
package cn.zhui.client3644810.view;

import java.util.List;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiClient;
import unnamed.CommentAdapter;
import unnamed.TextSegment;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailData;

/**
 * A post (action 224): author, text, picture or reposted post, its counts, and the comment (tab
 * one) and repost (tab two) lists with their "load more" rows.
 */
public class WeiboDetailPageView extends ScrollView {

	BaseActivity activity;

	ActionItem item;

	/**
	 * Bound to the main looper, so posted work runs on the UI thread whichever thread built the
	 * view.
	 */
	final Handler handler = new Handler(Looper.getMainLooper());

	ProgressDialog progressDialog;

	final ImageView picView;

	final ImageView sourceImageView;

	final ImageView retweetImageView;

	final TextView titleView;

	final TextView segmentView;

	final TextView subtitleView;

	final TextView retweetTextView;

	final TextView retweetSegmentsView;

	final TextView repostCountView;

	final TextView commentCountView;

	final TextView tabOneView;

	final TextView tabTwoView;

	final LinearLayout sourceEmptyView;

	final TextView moreView;

	final TextView extraView;

	final TextView shareView;

	final ListView listView;

	/** 1: tab two shown, 2: tab one shown. */
	byte tabState = 1;

	CommentAdapter tabOneAdapter;

	CommentAdapter tabTwoAdapter;

	/** The pages of each tab that are shown, and the next ones that the server offers. */
	int commentPage = 1, repostPage = 1, nextCommentPage = 1, nextRepostPage = 1;

	public WeiboDetailPageView(Context context) {
		super(context);
		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		addView(page);
		LinearLayout head = new LinearLayout(context);
		this.picView = new ImageView(context);
		head.addView(this.picView);
		this.titleView = new TextView(context);
		head.addView(this.titleView);
		page.addView(head);
		// Every text view comes from text(), which pads it and attaches it in order.
		this.segmentView = text(page);
		this.sourceImageView = new ImageView(context);
		this.sourceImageView.setId(R.id.post_image);
		page.addView(this.sourceImageView);
		this.sourceEmptyView = new LinearLayout(context);
		this.sourceEmptyView.setOrientation(LinearLayout.VERTICAL);
		// The repost's text, picture and counts all sit in sourceEmptyView, one block the binder
		// can show or hide.
		this.retweetTextView = text(this.sourceEmptyView);
		this.retweetSegmentsView = text(this.sourceEmptyView);
		this.retweetImageView = new ImageView(context);
		this.retweetImageView.setId(R.id.post_retweet_image);
		this.sourceEmptyView.addView(this.retweetImageView);
		this.repostCountView = text(this.sourceEmptyView);
		this.commentCountView = text(this.sourceEmptyView);
		page.addView(this.sourceEmptyView);
		this.subtitleView = text(page);
		LinearLayout links = new LinearLayout(context);
		this.moreView = text(links);
		this.moreView.setText(R.string.post_more);
		this.extraView = text(links);
		this.extraView.setText(R.string.post_extra);
		this.shareView = text(links);
		this.shareView.setText(R.string.post_share);
		page.addView(links);
		LinearLayout tabs = new LinearLayout(context);
		this.tabOneView = text(tabs);
		this.tabTwoView = text(tabs);
		page.addView(tabs);
		this.listView = new ListView(context);
		this.listView.setId(R.id.post_list);
		page.addView(this.listView);
		// Added to the page and set as the list's empty view, so it shows while the adapter has no
		// rows.
		TextView empty = text(page);
		empty.setText(R.string.no_content);
		this.listView.setEmptyView(empty);
	}

	private TextView text(ViewGroup parent) {
		TextView view = new TextView(getContext());
		// Padding is 6 raw pixels on each side, not density-scaled.
		view.setPadding(6, 6, 6, 6);
		parent.addView(view);
		return view;
	}

	/** Shows the post of the action, loading it from the server. */
	public void init(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		// Must exist before the runnable runs, since both its outcomes dismiss it.
		this.progressDialog = new ProgressDialog(activity);
		this.progressDialog.setMessage(activity.getString(R.string.loading));
		// The fetch blocks, so it runs on its own thread.
		new Thread(getRefreshRunnable(this)).start();
	}

	/** The post of a content page (ContentLoadTask, view type 3): the page was checked, the post loads itself. */
	public void init(BaseActivity activity, ActionItem item, unnamed.HtmlPage page) {
		init(activity, item);
	}

	/** Loads the post with the pages of its tabs that are asked for, then shows it. */
	public static Runnable getRefreshRunnable(final WeiboDetailPageView v) {
		return new Runnable() {
			@Override
			public void run() {
				// Only the shown tab moves to its next page: with tabState 2 and nextCommentPage
				// 3, page 3 of comments is asked for and repostPage keeps its value.
				if (v.tabState == 2) {
					v.commentPage = v.nextCommentPage;
				}
				else {
					v.repostPage = v.nextRepostPage;
				}
				try {
					// Uses activity and item, so init must have set them before this runs.
					final WeiboDetailData data = ApiClient.getPostDetail(v.activity, v.item.actionId, v.commentPage, v.repostPage);
					v.handler.post(new Runnable() {
						@Override
						public void run() {
							v.progressDialog.dismiss();
							if (!data.status.success) {
								ActionLauncher.showMessage(v.activity, data.status.message, data.status);
								return;
							}
							// Both adapters are cleared so the binder builds them again from the
							// new data.
							v.tabOneAdapter = null;
							v.tabTwoAdapter = null;
							new WeiboDetailBinder(v, data, v.activity).run();
						}
					});
				}
				catch (final Exception e) {
					// Any exception ends the load; String.valueOf turns a null message into
					// "null".
					v.handler.post(new Runnable() {
						@Override
						public void run() {
							v.progressDialog.dismiss();
							ActionLauncher.showMessage(v.activity, String.valueOf(e.getMessage()), null);
						}
					});
				}
			}
		};
	}

	/** Notes the next page that a tab's "more" segment offers ("CommentPage=2" or "RepostPage=2"). */
	public static void addTextSegments(WeiboDetailPageView v, List<TextSegment> segments) {
		for (TextSegment segment : segments) {
			// "CommentPage=2" splits into two parts and sets nextCommentPage to 2. A text with no
			// "=" or with several is ignored, and a part that is not a number throws
			// NumberFormatException.
			String[] pair = segment.text.split("=");
			if (pair.length == 2 && pair[0].equals("CommentPage")) {
				v.nextCommentPage = Integer.parseInt(pair[1]);
			}
			else if (pair.length == 2 && pair[0].equals("RepostPage")) {
				v.nextRepostPage = Integer.parseInt(pair[1]);
			}
		}
	}

	public static void fillTextSegments(WeiboDetailPageView v, List<TextSegment> segments, TextView view) {
		// Joins the segments' texts with nothing between them.
		StringBuilder text = new StringBuilder();
		for (TextSegment segment : segments) {
			text.append(segment.text);
		}
		view.setText(text);
	}

	/** Makes the list as tall as its rows, as it lies in the scrolling page. */
	public void setListViewHeightBasedOnChildren(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Without an adapter the height is left unchanged.
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh and measured with no limit, giving its natural height.
			View row = adapter.getView(i, null, list);
			row.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		// Three rows of 40px with a 2px divider give 120 + 2 × 2 = 124; an empty adapter gives 0.
		params.height = height + list.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeiboDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeiboDetailPageView v) {
		return v.item;
	}

	public static Handler getHandler(WeiboDetailPageView v) {
		return v.handler;
	}

	public static ProgressDialog getProgressDialog(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static ImageView getPicView(WeiboDetailPageView v) {
		return v.picView;
	}

	public static ImageView getSourceImageView(WeiboDetailPageView v) {
		return v.sourceImageView;
	}

	public static ImageView getRetweetImageView(WeiboDetailPageView v) {
		return v.retweetImageView;
	}

	public static TextView getTitleView(WeiboDetailPageView v) {
		return v.titleView;
	}

	public static TextView getSegmentView(WeiboDetailPageView v) {
		return v.segmentView;
	}

	public static TextView getSubtitleView(WeiboDetailPageView v) {
		return v.subtitleView;
	}

	public static TextView getRetweetTextView(WeiboDetailPageView v) {
		return v.retweetTextView;
	}

	public static TextView getRetweetSegmentsView(WeiboDetailPageView v) {
		return v.retweetSegmentsView;
	}

	public static TextView getRepostCountView(WeiboDetailPageView v) {
		return v.repostCountView;
	}

	public static TextView getCommentCountView(WeiboDetailPageView v) {
		return v.commentCountView;
	}

	public static TextView getTabOneView(WeiboDetailPageView v) {
		return v.tabOneView;
	}

	public static TextView getTabTwoView(WeiboDetailPageView v) {
		return v.tabTwoView;
	}

	public static View getSourceEmptyView(WeiboDetailPageView v) {
		return v.sourceEmptyView;
	}

	public static View getMoreView(WeiboDetailPageView v) {
		return v.moreView;
	}

	public static View getExtraView(WeiboDetailPageView v) {
		return v.extraView;
	}

	public static View getShareView(WeiboDetailPageView v) {
		return v.shareView;
	}

	public static ListView getListView(WeiboDetailPageView v) {
		return v.listView;
	}

	public static byte getTabState(WeiboDetailPageView v) {
		return v.tabState;
	}

	public static void setTabState(WeiboDetailPageView v, byte state) {
		v.tabState = state;
	}

	public static CommentAdapter getTabOneAdapter(WeiboDetailPageView v) {
		return v.tabOneAdapter;
	}

	public static void setTabOneAdapter(WeiboDetailPageView v, CommentAdapter adapter) {
		v.tabOneAdapter = adapter;
	}

	public static CommentAdapter getTabTwoAdapter(WeiboDetailPageView v) {
		return v.tabTwoAdapter;
	}

	public static void setTabTwoAdapter(WeiboDetailPageView v, CommentAdapter adapter) {
		v.tabTwoAdapter = adapter;
	}
}
