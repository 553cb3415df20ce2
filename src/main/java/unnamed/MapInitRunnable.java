/*
 * Sets up the map once results are present. It centers on the first item's coordinates, enables
 * clicks and zoom controls, adds a POI overlay of the result items with a marker icon, and
 * attaches a hidden pop-up view for marker details.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapInitRunnable implements Runnable
{

    private CListMapView mapView;

	public MapInitRunnable(CListMapView view) {
		this.mapView=view;
	}


	public final void run()
    {
    

        // String coordinates become integers of degrees times one million, truncated, so latitude
        // "39.915" gives 39915000. The first item must exist and hold parseable coordinates.
        GeoPoint point = new GeoPoint((int)(1000000D * Double.parseDouble(CListMapView.getResult(this.mapView).items.get(0).detail.mapItem.latitude)), (int)(1000000D * Double.parseDouble(CListMapView.getResult(this.mapView).items.get(0).detail.mapItem.longitude)));
        CListMapView.getMapController(this.mapView).setZoom(14);
        CListMapView.getMapController(this.mapView).setCenter(point);
        CListMapView.getMapController(this.mapView).enableClick(true);
        CListMapView.getMapView().setBuiltInZoomControls(true);
        Drawable drawable = this.mapView.getResources().getDrawable(R.drawable.listmapper_poi);
        // Bounds are set to the drawable's intrinsic size so the marker icon draws at its natural
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CListMapView.setOverlay(this.mapView, new MapPoiOverlay(this.mapView, drawable, CListMapView.getResult(this.mapView).items, CListMapView.getMapView()));
        CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(this.mapView));
        // The overlay item list was filled by the MapPoiOverlay constructor, so it is added only
        // after that constructor has run.
        CListMapView.getOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView().refresh();
        android.view.View view = CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.listmapper_pop, null);
        CListMapView.setPopView(view);
        // The pop-up is added with wrap_content size and no point, then hidden until a
        // marker is tapped.
        CListMapView.getMapView().addView(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
        CListMapView.getPopView().setVisibility(View.GONE);
    }
}
