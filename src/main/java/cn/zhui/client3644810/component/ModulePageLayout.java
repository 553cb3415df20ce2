/*
 * Rebuilds its content on each render: an optional header entry, an optional slideshow driven by
 * PageFlipHandler, and rows built at once by PageItemAdapter. It then reports completion through
 * the callback. A daemon Timer runs PageFlipTask every FLIP_PERIOD ms, but only while the owning
 * activity is current. setFlipping stops the timer while a finger is down and restarts it with a
 * full period's delay. The timer is stopped before each render and on detach.
 */
package cn.zhui.client3644810.component;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.MyApplication;
import cn.zhui.client3644810.R;
import unnamed.ApiClient;
import unnamed.DataLoadedCallback;
import unnamed.FlipContainer;
import unnamed.ImageLoader;
import unnamed.ModuleData;
import unnamed.PageConfig;
import unnamed.PageFlipHandler;
import unnamed.PageFlipTask;
import unnamed.PageItem;
import unnamed.PageItemAdapter;
import unnamed.PageSource;
import unnamed.PageTouchListener;
import unnamed.PlayClickListener;
import unnamed.PageHeaderClickListener;

/**
 * Draws a native module: the header entry, the slideshow that flips on a timer (held while a
 * finger is down) and the rows of PageItemAdapter.
 */
public class ModulePageLayout extends LinearLayout {

	/** Flip period of the slideshow, ms. */
	static final int FLIP_PERIOD = 5000;

	/**
	 * Set only when a rendered module has slides; startTimer schedules nothing while it is null.
	 */
	public PageFlipHandler handler;

	private final BaseActivity activity;

	private final DataLoadedCallback renderedCallback;

	/**
	 * Read once from resources in the constructor and handed out through getBackgroundColors.
	 */
	private final RowColors colors = new RowColors();

	/**
	 * Chosen on each render: the module's own colour, or the resource default when data.textColor
	 * is 0.
	 */
	private int textColor;

	/**
	 * Reset to 0 on each render; advancePage and setCurrentPage change it from outside.
	 */
	private int currentPage;

	private boolean flipping;

	private Timer timer;

	/** The colours of striped rows: style 8 uses the first pair, style 9 the second. */
	public static class RowColors {
		public int evenColor;
		public int oddColor;
		public int altEvenColor;
		public int altOddColor;
	}

	public ModulePageLayout(BaseActivity activity, DataLoadedCallback renderedCallback) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.renderedCallback = renderedCallback;
		this.colors.evenColor = getResources().getColor(R.color.module_row_even);
		this.colors.oddColor = getResources().getColor(R.color.module_row_odd);
		this.colors.altEvenColor = getResources().getColor(R.color.module_row_alt_even);
		this.colors.altOddColor = getResources().getColor(R.color.module_row_alt_odd);
	}

	/** Draws the module's header, slideshow and rows. */
	public void render(ModuleData data, BaseActivity activity) {
		// Stopping first keeps an earlier timer from flipping a slideshow that removeAllViews is
		// about to drop.
		stopTimer();
		removeAllViews();
		this.currentPage = 0;
		this.textColor = data.textColor != 0 ? data.textColor : getResources().getColor(R.color.module_text);
		PageConfig config = new PageConfig(data.style, AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left));
		if (data.header != null) {
			View header = pageView(data.header);
			header.setOnClickListener(new PageHeaderClickListener(this, data.header));
			addView(header);
		}
		if (!data.slides.isEmpty()) {
			FlipContainer container = new FlipContainer(activity, this);
			container.setId(R.id.module_slides);
			container.motionListener = new PageTouchListener(this, activity);
			final List<PageItem> slides = data.slides;
			// The page source builds each slide view on request, with a PlayClickListener bound to
			// that slide.
			this.handler = new PageFlipHandler(this, slides.size(), container, config, new PageSource() {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					View page = pageView(slides.get(position));
					page.setOnClickListener(new PlayClickListener(ModulePageLayout.this, slides.get(position)));
					return page;
				}
			}, null);
			addView(container);
			// A delay of 0 schedules the first flip at once, then one every FLIP_PERIOD ms.
			startTimer(0);
		}
		// The items are copied into a new list before the adapter gets them. Every row view is
		// built here instead of being recycled, and a null row is skipped.
		PageItemAdapter adapter = new PageItemAdapter(this, activity, new ArrayList<PageItem>(data.items), config);
		LinearLayout rows = new LinearLayout(activity);
		rows.setId(R.id.module_rows);
		rows.setOrientation(VERTICAL);
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, rows);
			if (row != null) {
				rows.addView(row);
			}
		}
		addView(rows);
		// Called synchronously at the end of every render, after all views are added.
		this.renderedCallback.onDataLoaded();
	}

	/** An entry as image over title. */
	View pageView(PageItem item) {
		LinearLayout page = new LinearLayout(this.activity);
		page.setOrientation(VERTICAL);
		ImageView image = new ImageView(this.activity);
		// Falls back to the activity's screen width before layout, while getWidth is still 0. The
		// same width goes to getImageUrl and loadImage.
		int width = getWidth(this);
		this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imageUrl, width, 0), image, this.activity.defaultImage, width, 0, null, 0);
		page.addView(image);
		TextView title = new TextView(this.activity);
		title.setText(item.title);
		title.setTextColor(this.textColor);
		page.addView(title);
		return page;
	}

	private void startTimer(int delay) {
		stopTimer();
		if (this.handler != null) {
			final PageFlipTask flip = new PageFlipTask(this);
			// Passing true makes the timer thread a daemon, so it does not keep the process alive.
			this.timer = new Timer(true);
			this.timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// Only the screen in front flips its slideshow.
					if (MyApplication.currentActivity == ModulePageLayout.this.activity) {
						flip.run();
					}
				}
			}, delay, FLIP_PERIOD);
		}
	}

	private void stopTimer() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	/**
	 * Cancelling on detach ends the timer thread of a layout that is no longer shown.
	 */
	@Override
	protected void onDetachedFromWindow() {
		stopTimer();
		super.onDetachedFromWindow();
	}

	/** A finger down on the slideshow holds its timer; lifting it starts the timer again. */
	public static void setFlipping(ModulePageLayout layout, boolean flipping) {
		layout.flipping = flipping;
		if (flipping) {
			layout.stopTimer();
		}
		else {
			// Restarting with a full period means the slideshow waits 5000 ms after the finger
			// lifts before it flips again.
			layout.startTimer(FLIP_PERIOD);
		}
	}

	public static boolean isFlipping(ModulePageLayout layout) {
		return layout.flipping;
	}

	public static int getCurrentPage(ModulePageLayout layout) {
		return layout.currentPage;
	}

	public static void setCurrentPage(ModulePageLayout layout, int page) {
		layout.currentPage = page;
	}

	public static void advancePage(ModulePageLayout layout) {
		layout.currentPage++;
	}

	public static BaseActivity getContext(ModulePageLayout layout) {
		return layout.activity;
	}

	public static BaseActivity getActivity(ModulePageLayout layout) {
		return layout.activity;
	}

	public static int getWidth(ModulePageLayout layout) {
		return layout.getWidth() > 0 ? layout.getWidth() : layout.activity.screenWidth;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.activity.imageLoader;
	}

	public static android.graphics.drawable.Drawable getPlaceholder(ModulePageLayout layout) {
		return layout.activity.defaultImage;
	}

	public static android.graphics.drawable.Drawable getAvatarPlaceholder(ModulePageLayout layout) {
		return layout.getResources().getDrawable(R.drawable.placeholder_ic_avatar);
	}

	/** The rows' text colour: the module's own, or the default. */
	public static int getTextColor(ModulePageLayout layout, View row, int style) {
		return layout.textColor;
	}

	public static RowColors getBackgroundColors(ModulePageLayout layout) {
		return layout.colors;
	}
}
