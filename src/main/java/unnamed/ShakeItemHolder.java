/*
 * Keeps the CShakeView and returns a new ShakeItemClickListener, bound to this holder, on each
 * clickListener call.
 */
package unnamed;

import cn.zhui.client3644810.view.CShakeView;

/** The shake screen whose shown item a tap opens. */
public final class ShakeItemHolder {

	final CShakeView shakeView;

	public ShakeItemHolder(CShakeView shakeView) {
		this.shakeView = shakeView;
	}

	public android.view.View.OnClickListener clickListener() {
		return new ShakeItemClickListener(this);
	}
}
