/*
 * Receives location fixes. For each non-null fix it copies latitude, longitude, accuracy radius
 * and direction into the map's location data, refreshes the location overlay and animates the map
 * to the fix. POI callbacks do nothing.
 */
package unnamed;

import cn.zhui.client3644810.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener
    implements BDLocationListener
{

    public MapLocationListener(CListMapView listMapView)
    {
    	mapView=listMapView;
    }

    

	private CListMapView mapView;


	/***
	 * 
	 * 位置的更新
	 * 
	 */
	public void onReceiveLocation(BDLocation location)
    {
    
       
        if(location != null)
        {
        	CListMapView.getLocationData(mapView).latitude = location.getLatitude();
        	CListMapView.getLocationData(mapView).longitude = location.getLongitude();
        	CListMapView.getLocationData(mapView).accuracy = location.getRadius();
        	CListMapView.getLocationData(mapView).direction = location.getDerect();
            CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
            CListMapView.getMapView().refresh();
            // The point uses degrees times one million, truncated, so a latitude of 31.2 becomes
            // 31200000.
            com.baidu.platform.comapi.basestruct.GeoPoint point = new GeoPoint((int)(CListMapView.getLocationData(mapView).latitude * 1000000D), (int)(CListMapView.getLocationData(mapView).longitude * 1000000D));
            // A message with what set to 1, obtained from the map view's handler, is passed along
            // with the animation.
            CListMapView.getMapController(mapView).animateTo(point, CListMapView.getHandler(mapView).obtainMessage(1));
        }
    }

    public void onReceivePoi(BDLocation location)
    {
    }
}
