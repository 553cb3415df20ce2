/*
 * On each click, posts LocateToggleRunnable to the map view's handler, so the toggle runs through
 * that handler rather than inside the click callback.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListMapView;

public final class LocateToggleClickListener implements View.OnClickListener
{

    public LocateToggleClickListener(CListMapView listMapView)
    {
    	mapView = listMapView;
    }

    

    final CListMapView mapView;


	public void onClick(View view)
    {
        CListMapView.getHandler(mapView).post(new LocateToggleRunnable(this));
    }
}
