/*
 * Builds the logged-in user's centre inside a pull-down Slider. build() lays out a 150dp header, a
 * body pulled up over it, the avatar, name and score, five hidden order counts and the shop
 * sections, each wired to its own listener. It then starts OrderCountLoadTask on a thread, posts
 * the avatar loaders to uiHandler and registers a UserInfoResultListener on the activity. Those
 * helper classes read and change the page through the static getters and setters. refresh()
 * replaces the view with a fresh load in the same parent.
 */
package cn.zhui.client3644810.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.RoundImageView;
import unnamed.*;

/**
 * The logged-in user's centre: avatar, score, order counts, the shop part (banner, card, sections,
 * goods) and the pull-down slider over it.
 */
public class WeShopUserInfoView extends LinearLayout {

	/** A scroll view that counts how far it is pulled down at its top (negative pixels). */
	public static class Slider extends ScrollView {
		/**
		 * Zero when not pulled; a negative pixel count while dragged down from the top.
		 */
		public int offset;
		/**
		 * -1 until a press is seen, so moves that began elsewhere never set offset.
		 */
		private float startY = -1;

		public Slider(Context context) {
			super(context);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				this.startY = event.getY();
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE && getScrollY() == 0 && this.startY >= 0) {
				// Only at scroll top: with startY 100, a move to y 180 gives -80, and a move up to
				// y 60 is clamped to 0.
				this.offset = (int) Math.min(0, this.startY - event.getY());
			}
			else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Release or cancel ends the pull and forgets the start point.
				this.offset = 0;
				this.startY = -1;
			}
			// The event still goes to ScrollView, so normal scrolling keeps working.
			return super.onTouchEvent(event);
		}
	}

	private BaseActivity activity;
	private UserInfoResult userInfo;
	private UserInfoResult.ScoreInfo scoreInfo;
	private String plusParams;
	private int currentActionId;
	private final Handler uiHandler = new Handler();
	private final TextView[] counts = new TextView[5];
	private ImageView avatar;
	private View loading;
	private View mask;
	private View content;
	private View scoreLayout;
	private TextView scoreText;
	private Slider slider;
	private ActivityResultListener resultListener;

	/**
	 * Only sets orientation; every field stays null until build() runs, so the getters need
	 * build() first.
	 */
	public WeShopUserInfoView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Builds the page for the user. */
	public void build(BaseActivity activity, UserInfoResult info, String plusParams) {
		this.activity = activity;
		this.userInfo = info;
		this.scoreInfo = info.scoreInfo;
		this.plusParams = plusParams;
		CategoryInfo c = info.category;
		// Added directly to this view above the slider and hidden; openSlider hides it again.
		this.mask = text(this, R.string.uc_release_to_refresh);
		this.mask.setVisibility(GONE);
		this.slider = new Slider(activity);
		this.slider.setId(R.id.uc_slider);
		this.slider.setOnTouchListener(new ShopTouchListener(this));
		addView(this.slider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(VERTICAL);
		this.slider.addView(column);
		// 150dp header height; the body below gets the same amount as a negative top margin.
		int top = DensityUtil.dpToPx(activity, 150.0F);
		column.addView(text(null, R.string.uc_slider_head), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, top));
		LinearLayout body = new LinearLayout(activity);
		body.setOrientation(VERTICAL);
		LayoutParams bodyParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The negative margin draws the body over the header, so the header appears only when the
		// page is pulled down.
		bodyParams.setMargins(0, -top, 0, 0);
		column.addView(body, bodyParams);
		this.content = body;
		this.avatar = new ImageView(activity);
		body.addView(this.avatar);
		text(body, 0).setText(info.nickname);
		this.scoreText = text(body, 0);
		// The score layout and score text are one view, so showing one shows the other.
		this.scoreLayout = this.scoreText;
		this.scoreText.setId(R.id.uc_score);
		this.scoreLayout.setVisibility(GONE);
		// The score line stays hidden unless both scoreInfo and its score are present.
		if (this.scoreInfo != null && this.scoreInfo.score != null) {
			this.scoreLayout.setVisibility(VISIBLE);
			setUserScoreView(this.scoreInfo.score, this.scoreInfo.score.value);
		}
		this.loading = text(body, R.string.loading);
		LinearLayout orders = new LinearLayout(activity);
		body.addView(orders);
		int[] labels = { R.string.uc_order_1, R.string.uc_order_2, R.string.uc_order_3, R.string.uc_order_4, R.string.uc_order_5 };
		int[] ids = { R.id.uc_count_1, R.id.uc_count_2, R.id.uc_count_3, R.id.uc_count_4, R.id.uc_count_5 };
		// Five label and count pairs; build() leaves the counts hidden and empty.
		for (int i = 0; i < 5; i++) {
			text(orders, labels[i]);
			this.counts[i] = text(orders, 0);
			this.counts[i].setId(ids[i]);
			this.counts[i].setVisibility(GONE);
		}
		RoundImageView shopAvatar = new RoundImageView(activity);
		shopAvatar.setId(R.id.uc_shop_avatar);
		shopAvatar.setOnClickListener(new ShopAvatarClickListener(this, c));
		body.addView(shopAvatar);
		// The category, its banner, sections, goods list and footer must be non-null, since they
		// are used without checks.
		click(body, R.id.uc_banner, c.banner.title, new ShopBannerClickListener(this, c));
		click(body, R.id.uc_card, c.firstSection.title, new ShopCardClickListener(this, c));
		View.OnClickListener[] first = { new ShopCardSecondItemClickListener(this, c), new ShopCardThirdItemClickListener(this, c) };
		// Takes items 1 and 2 only: 4 items add two rows, 2 items add one, and 1 item adds none.
		// Index i uses listener first[i - 1].
		for (int i = 1; i < c.firstSection.items.size() && i <= 2; i++) {
			click(body, 0, c.firstSection.items.get(i).title, first[i - 1]);
		}
		View.OnClickListener[] second = { new ShopFirstSubItemClickListener(this, c), new ShopSecondSubItemClickListener(this, c), new ShopThirdSubItemClickListener(this, c) };
		// At most the first three items, each with its own listener.
		for (int i = 0; i < c.secondSection.items.size() && i < 3; i++) {
			click(body, 0, c.secondSection.items.get(i).title, second[i]);
		}
		click(body, R.id.uc_detail, c.detailSection.title, new ShopDetailClickListener(this, c));
		click(body, R.id.uc_item_detail, activity.getString(R.string.uc_item_detail), new ShopItemDetailClickListener(this, c));
		// The goods header and titles appear only when the category has goods.
		if (!c.goodsList.goods.isEmpty()) {
			click(body, R.id.uc_goods, c.goodsList.title, new CategoryClickListener(this, c));
			for (ShopItem goods : c.goodsList.goods) {
				text(body, 0).setText(goods.title);
			}
		}
		click(body, R.id.uc_profile, activity.getString(R.string.uc_profile), new SortClickListener(this, 200009));
		click(body, R.id.uc_filter, activity.getString(R.string.uc_filter), new FilterClickListener(this));
		click(body, R.id.uc_report, activity.getString(R.string.uc_report), new ShopReportClickListener(this));
		click(body, R.id.uc_footer, c.footer.title, new ShopFooterClickListener(this, c));
		// Counts load on a worker thread; both avatars load after build() returns, when uiHandler
		// runs the posts.
		new Thread(new OrderCountLoadTask(this)).start();
		this.uiHandler.post(new UserAvatarLoader(this));
		this.uiHandler.post(new ShopAvatarLoader(this, c, shopAvatar));
		// Registered last, replacing the activity's previous listener.
		this.resultListener = new UserInfoResultListener(this);
		activity.resultListener = this.resultListener;
	}

	/**
	 * Label 0 means no text; a null parent leaves the view unattached, so the caller can add it
	 * with its own parameters.
	 */
	private TextView text(ViewGroup parent, int label) {
		TextView text = new TextView(getContext());
		if (label != 0) {
			text.setText(label);
		}
		if (parent != null) {
			parent.addView(text);
		}
		return text;
	}

	/**
	 * Id 0 keeps the view's default id.
	 */
	private void click(ViewGroup parent, int id, String label, View.OnClickListener listener) {
		TextView text = text(parent, 0);
		if (id != 0) {
			text.setId(id);
		}
		text.setText(label);
		text.setOnClickListener(listener);
	}

	/**
	 * Shows the score's title, a space, then the value, as in "Score 120".
	 */
	public void setUserScoreView(UserInfoResult.Score score, int value) {
		this.scoreText.setText(score.title + " " + value);
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static UserInfoResult getUserInfo(WeShopUserInfoView v) {
		return v.userInfo;
	}

	public static ImageView getAvatarView(WeShopUserInfoView v) {
		return v.avatar;
	}

	public static View getContentView(WeShopUserInfoView v) {
		return v.content;
	}

	public static View getLoadingView(WeShopUserInfoView v) {
		return v.loading;
	}

	public static View getMaskView(WeShopUserInfoView v) {
		return v.mask;
	}

	public static View getScoreLayout(WeShopUserInfoView v) {
		return v.scoreLayout;
	}

	public static Slider getSlider(WeShopUserInfoView v) {
		return v.slider;
	}

	public static Handler getUiHandler(WeShopUserInfoView v) {
		return v.uiHandler;
	}

	public static int getCurrentActionId(WeShopUserInfoView v) {
		return v.currentActionId;
	}

	public static void setCurrentActionId(WeShopUserInfoView v, int id) {
		v.currentActionId = id;
	}

	public static UserInfoResult.ScoreInfo getScoreInfo(WeShopUserInfoView v) {
		return v.scoreInfo;
	}

	public static void setScoreInfo(WeShopUserInfoView v, UserInfoResult.ScoreInfo info) {
		v.scoreInfo = info;
	}

	public static TextView getFirstCountView(WeShopUserInfoView v) {
		return v.counts[0];
	}

	public static TextView getSecondCountView(WeShopUserInfoView v) {
		return v.counts[1];
	}

	public static TextView getThirdCountView(WeShopUserInfoView v) {
		return v.counts[2];
	}

	public static TextView getFourthCountView(WeShopUserInfoView v) {
		return v.counts[3];
	}

	public static TextView getFifthCountView(WeShopUserInfoView v) {
		return v.counts[4];
	}

	/** Pulled past the mark: the page loads again. */
	public static void openSlider(WeShopUserInfoView v) {
		// The mask is hidden first, then the page reloads.
		v.mask.setVisibility(GONE);
		refresh(v);
	}

	/** Loads the page again in its place. */
	public static void refresh(WeShopUserInfoView v) {
		// Does nothing unless the parent is a LayoutRelative, because the reload needs that parent
		// to place the new page in.
		if (v.getParent() instanceof cn.zhui.client3644810.component.LayoutRelative) {
			cn.zhui.client3644810.component.LayoutRelative parent = (cn.zhui.client3644810.component.LayoutRelative) v.getParent();
			// The old page is removed before the task adds the reloaded one to the same parent.
			parent.removeView(v);
			new OpenItemTask(v.activity, v.activity.actionItem, v.plusParams, -1, null, parent, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)).execute();
		}
	}

	/** Shows a message on the UI thread. */
	public static void showMessage(WeShopUserInfoView v, final BaseActivity activity, final String message) {
		final WeShopUserInfoView view = v;
		// Posting through uiHandler lets worker threads call this; the dialog opens on the thread
		// that built the view.
		v.uiHandler.post(new Runnable() {
			@Override
			public void run() {
				new AlertDialog.Builder(activity).setTitle(R.string.app_warn).setMessage(message).setPositiveButton(R.string.ok, new ShopDismissListener(view)).show();
			}
		});
	}
}
