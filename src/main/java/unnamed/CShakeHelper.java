/*
 * Resets the shaker that CShakeView.getShaker returns for the wrapped view.
 */
package unnamed;

import cn.zhui.client3644810.view.CShakeView;

public class CShakeHelper {
	public final CShakeView	shakeView;

	public CShakeHelper(CShakeView view) {
		shakeView = view;
	}

	public void resetShake() {
		CShakeView.getShaker(shakeView).reset();
	}
}
