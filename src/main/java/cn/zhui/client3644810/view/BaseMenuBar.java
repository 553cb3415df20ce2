/*
 * Shows a hidden bottom bar holding a four-column grid of menu cells that slides in and out on
 * toggle. The cell list is static, so every bar built later starts from the list last passed to
 * setItems. toggle picks the direction from menuShown and refuses while animating is set; the
 * static setters let the animation listeners, which are given the bar, update those two flags and
 * the visibility.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuAnimationListener;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuItemAdapter;
import unnamed.Refresher;

/** The menu that slides up from the bottom: a grid of the server's menu cells. */
public class BaseMenuBar extends LinearLayout {

	/** The last menu that the server sent; every screen shows it. */
	private static List<ActionItem> menuItems = new ArrayList<ActionItem>();

	private final Activity activity;

	private final GridView grid;

	private final ImageLoader imageLoader = new ImageLoader();

	public Refresher refresher;

	private boolean animating;

	private boolean menuShown;

	public BaseMenuBar(Activity activity) {
		super(activity);
		this.activity = activity;
		this.grid = new GridView(activity);
		this.grid.setNumColumns(4);
		addView(this.grid);
		// Starts hidden; toggle makes it visible before sliding it in.
		setVisibility(View.GONE);
		setItems(menuItems);
	}

	public void setItems(List<ActionItem> items) {
		menuItems = items;
		// The adapter gets a copy, so later changes to the caller's list do not reach the grid
		// until setItems runs again.
		this.grid.setAdapter(new MenuItemAdapter(this, this.activity, new ArrayList<ActionItem>(items), ""));
	}

	public GridView getGrid() {
		return this.grid;
	}

	/** Shows or hides the menu, unless it is moving. */
	public void toggle() {
		if (this.animating) {
			return;
		}
		Animation animation;
		if (this.menuShown) {
			// Slides from its place down by its own full height.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		}
		else {
			// Must be visible before the slide-in starts, or the animation would play on a gone
			// view.
			setVisibility(View.VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuAnimationListener(this));
		}
		animation.setDuration(300);
		startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static Refresher getRefresher(BaseMenuBar bar) {
		return bar.refresher;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setMenuShown(BaseMenuBar bar, boolean shown) {
		bar.menuShown = shown;
		// Hidden means GONE, so a closed bar takes no layout space.
		bar.setVisibility(shown ? View.VISIBLE : View.GONE);
	}

	public static boolean isMenuShown(BaseMenuBar bar) {
		return bar.menuShown;
	}
}
