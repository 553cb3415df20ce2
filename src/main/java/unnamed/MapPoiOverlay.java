package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.TextView;

import cn.zhui.client3644810.MapCardActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * Marker overlay for list items. The first tap on a marker shows its title pop-up, and a second
 * tap on the same marker runs its action.
 */
public final  class MapPoiOverlay extends ItemizedOverlay
{

    public MapPoiOverlay(CListMapView listmapview, Drawable drawable, ArrayList arraylist, MapView mapview)
    {
        super(drawable, mapview);
        mapView = listmapview;
        items = arraylist;
        // The array is sized to the whole list. Items with an empty latitude or longitude get no
        // point and no overlay item; any other value must parse as a number.
        points = new GeoPoint[arraylist.size()];
        for(int i = 0; i < points.length; i++)
        {
            if(((ContentItem)arraylist.get(i)).detail.mapItem.latitude.equals("") || ((ContentItem)arraylist.get(i)).detail.mapItem.longitude.equals(""))
                continue;
            points[i] = new GeoPoint((int)(1000000D * Double.parseDouble(((ContentItem)arraylist.get(i)).detail.mapItem.latitude)), (int)(1000000D * Double.parseDouble(((ContentItem)arraylist.get(i)).detail.mapItem.longitude)));
            CListMapView.getOverlayItems(listmapview).add(new OverlayItem(points[i], "", ""));
        }

    }
    
	private CListMapView mapView;
	private ArrayList items;
	private TextView titleView;
	private GeoPoint points[];
	@Override
	protected boolean onTap(int index)
	{
	    // A tap on the already selected marker runs its action, and a tap on any other marker
	    // selects it and shows its title.
	    if(CListMapView.getSelectedIndex(mapView) == index)
        {
            ContentItem contentitem = (ContentItem)items.get(itemIndex(CListMapView.getSelectedIndex(mapView)));
            if(contentitem.actions != null && contentitem.actions.size() > 0)
            {
                // The first action is the fallback. The first action flagged isDefault replaces
                // it.
                ActionItem action = contentitem.actions.get(0);
                for(int k = 0; k < contentitem.actions.size(); k++)
                {
                    if(!contentitem.actions.get(k).isDefault)
                        continue;
                    action = contentitem.actions.get(k);
                    break;
                }

                if(action != null)
                {
                	// The selection is cleared, so the next tap on this marker shows the pop-up
                	// again.
                	CListMapView.setSelectedIndex(mapView, -1);
                    // Type 16 opens MapCardActivity with the item's map data as a new task
                    // (0x10000000 is FLAG_ACTIVITY_NEW_TASK). Other types go through
                    // ActionLauncher.
                    if(action.actionType == 16)
                    {
                        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(0x10000000);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", contentitem.detail.mapItem);
                        intent.putExtras(bundle);
                        CListMapView.getActivity(mapView).startActivity(intent);
                    } else
                    {
                        ActionLauncher.launch(CListMapView.getActivity(mapView), action, null);
                    }
                }
                return true;
            }
        } else
        {
            GeoPoint geopoint = CListMapView.getOverlayItems(mapView).get(index).getPoint();
            // The pop-up is moved onto the marker's point and shown (0 is VISIBLE).
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(-2, -2, geopoint, 1));
            CListMapView.getPopView().setVisibility(0);
            titleView = (TextView)CListMapView.getPopView().findViewById(R.id.listmapper_pop_title);
            titleView.setText(((ContentItem)items.get(itemIndex(index))).detail.mapItem.title);
            CListMapView.setSelectedIndex(mapView, index);
        }
            return true;
       

	}
    /**
     * Any tap on the map hides the pop-up first, then default tap handling runs.
     */
    public boolean onTap(GeoPoint geopoint, MapView mapview)
    {
    	CListMapView.getPopView().setVisibility(8);
        return super.onTap(geopoint, mapview);
    }
    

    /** The list index of the marker at index: markers skip the items without coordinates. */
    private int itemIndex(int index)
    {
        for(int i = 0; i < points.length; i++)
            if(points[i] != null && index-- == 0)
                return i;
        return -1;
    }
}
