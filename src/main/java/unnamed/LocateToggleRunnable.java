/*
 * Flips the map view's locating flag and applies the new state. Turning it on starts the location
 * client if needed, sets its options, requests a fix, enables the compass and shows the on button.
 * Turning it off stops the client, disables the compass and shows the off button.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListMapView;

final class LocateToggleRunnable implements Runnable
{

    LocateToggleRunnable(LocateToggleClickListener locateToggleClickListener)
    {
        holder = locateToggleClickListener;
    }
    private LocateToggleClickListener holder;
	public void run()
    {
        CListMapView.setLocating(holder.mapView, !CListMapView.isLocating(holder.mapView));
        if(CListMapView.isLocating(holder.mapView))
        {
            if(!CListMapView.getLocationClient(holder.mapView).isStarted())
                CListMapView.getLocationClient(holder.mapView).start();
            // Options are set and a location is requested on every switch-on, even when the client
            // was already running.
            CListMapView.setLocationOption(holder.mapView);
            CListMapView.getLocationClient(holder.mapView).requestLocation();
            CListMapView.getLocationOverlay(holder.mapView).enableCompass();
            CListMapView.getLocateButton(holder.mapView).setBackgroundResource(R.drawable.win_pos_on);
        } else
        {
            if(CListMapView.getLocationClient(holder.mapView).isStarted())
                CListMapView.getLocationClient(holder.mapView).stop();
            CListMapView.getLocationOverlay(holder.mapView).disableCompass();
            CListMapView.getLocateButton(holder.mapView).setBackgroundResource(R.drawable.win_pos_off);
        }
    }
}
