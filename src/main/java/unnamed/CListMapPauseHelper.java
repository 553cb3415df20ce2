/*
 * Pauses the shared CListMapView instance; the constructor argument is not kept.
 */
package unnamed;

import cn.zhui.client3644810.view.CListMapView;

public class CListMapPauseHelper {
	public CListMapPauseHelper(CListMapView view) {
	}

	public void pause() {

		CListMapView.getInstance().onPause();
	}
}
