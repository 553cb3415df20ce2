/*
 * Forwards the save-state bundle to the map view returned by CListMapView's static getMapView, so
 * the map writes its own state into it.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3644810.view.CListMapView;

public final class MapSaveStateListener
    implements MapSaveStateCallback
{

    public MapSaveStateListener(CListMapView listMapView)
    {
    }

    
    @Override
	public void onSaveInstanceState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);

	}
}
