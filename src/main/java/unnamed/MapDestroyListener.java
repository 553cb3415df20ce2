/*
 * On destroy, stops the map view's location client when one exists, then destroys the map view
 * returned by the static getMapView.
 */
package unnamed;

import cn.zhui.client3644810.view.CListMapView;

public final class MapDestroyListener
    implements MapDestroyCallback
{

    public MapDestroyListener(CListMapView listMapView)
    {
    	mapView=listMapView;
    }

    private CListMapView mapView;

    public void onDestroy()
    {
    
    
        if(CListMapView.getLocationClient(mapView) != null)
            CListMapView.getLocationClient(mapView).stop();
        CListMapView.getMapView().destroy();
    }
}
