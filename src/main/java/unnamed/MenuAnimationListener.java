package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3644810.view.BaseMenuBar;

/**
 * The animation listener after the animation has ended or started
 * 
 */
public final class MenuAnimationListener implements Animation.AnimationListener {
	
	private BaseMenuBar menuBar;
	
	public MenuAnimationListener(BaseMenuBar parent) {
		
		this.menuBar = parent;
	}

	// Running the animation
	@Override
	public final void onAnimationStart(Animation animation) {
		
		// The animating flag is raised here and cleared in onAnimationEnd, bracketing the show
		// animation.
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		
		// Mark the menu as shown
		BaseMenuBar.setMenuShown(this.menuBar, true);
		// Animating is cleared only after the shown flag is set.
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
