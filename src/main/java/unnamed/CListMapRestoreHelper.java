/*
 * Passes a saved Bundle to the shared CListMapView instance's state restore; the constructor view
 * is not kept.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3644810.view.CListMapView;

public class CListMapRestoreHelper {
	public CListMapRestoreHelper(CListMapView view) {
	}

	public void restoreState(Bundle bundle) {

		CListMapView.getInstance().onRestoreInstanceState(bundle);
	}
}
