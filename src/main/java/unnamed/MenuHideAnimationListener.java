package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3644810.view.BaseMenuBar;

/**
 * The animation listener after the hiding animation has ended or started
 * 
 */
public final class MenuHideAnimationListener implements Animation.AnimationListener {
	
	private BaseMenuBar menuBar;
	
	public MenuHideAnimationListener(BaseMenuBar parent) {
		
		this.menuBar = parent;
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		
		// The animating flag is raised here and cleared in onAnimationEnd, bracketing the hide
		// animation.
		BaseMenuBar.setAnimating(this.menuBar, true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		
		// Mark the menu as hidden
		BaseMenuBar.setMenuShown(this.menuBar, false);
		// Animating is cleared only after the hidden flag is set.
		BaseMenuBar.setAnimating(this.menuBar, false);
	}
}
