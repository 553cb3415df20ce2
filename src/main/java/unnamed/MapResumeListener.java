/*
 * When data has loaded, calls onResume on the map view returned by CListMapView's static
 * getMapView.
 */
package unnamed;

import cn.zhui.client3644810.view.CListMapView;

public final class MapResumeListener
    implements DataLoadedCallback
{

    public MapResumeListener(CListMapView listMapView)
    {
    }

    @Override
    public void onDataLoaded() {
    
    	CListMapView.getMapView().onResume();
    }
}
