/*
 * Shows result items as markers on a map and handles taps on them. Items with an empty latitude or
 * longitude get no marker, so marker indexes and item indexes can differ, and itemIndex maps one
 * to the other. A first tap on a marker moves the pop-up onto it with the item's title and selects
 * it. A second tap on the selected marker launches the item's default action, or its first action
 * when none is marked default. Tapping elsewhere on the map hides the pop-up.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3644810.MapCardActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final  class MapPoiOverlay extends ItemizedOverlay
{

    public MapPoiOverlay(CListMapView listMapView, Drawable drawable, ArrayList contentItems, MapView map)
    {
        super(drawable, map);
        mapView = listMapView;
        items = contentItems;
        // points has one slot per item. The slots of items without coordinates stay null, and
        // itemIndex relies on that.
        points = new GeoPoint[contentItems.size()];
        for(int i = 0; i < points.length; i++)
        {
            if(((ContentItem)contentItems.get(i)).detail.mapItem.latitude.equals("") || ((ContentItem)contentItems.get(i)).detail.mapItem.longitude.equals(""))
                continue;
            points[i] = new GeoPoint((int)(1000000D * Double.parseDouble(((ContentItem)contentItems.get(i)).detail.mapItem.latitude)), (int)(1000000D * Double.parseDouble(((ContentItem)contentItems.get(i)).detail.mapItem.longitude)));
            // Markers are appended to the map view's overlay item list in item order, with
            // coordinate-less items skipped.
            CListMapView.getOverlayItems(listMapView).add(new OverlayItem(points[i], "", ""));
        }

    }
    
	private CListMapView mapView;
	private ArrayList items;
	private TextView titleView;
	private GeoPoint points[];
	@Override
	protected boolean onTap(int index)
	{
	    if(CListMapView.getSelectedIndex(mapView) == index)
        {
            ContentItem item = (ContentItem)items.get(itemIndex(CListMapView.getSelectedIndex(mapView)));
            // An item without actions falls through: the tap still returns true and the selection
            // is kept.
            if(item.actions != null && item.actions.size() > 0)
            {
                // The first action is the fallback, and the loop replaces it with the first action
                // marked default.
                ActionItem action = item.actions.get(0);
                for(int k = 0; k < item.actions.size(); k++)
                {
                    if(!item.actions.get(k).isDefault)
                        continue;
                    action = item.actions.get(k);
                    break;
                }

                if(action != null)
                {
                	// The selection is cleared before launching, so the next tap on this marker
                	// shows the pop-up again.
                	CListMapView.setSelectedIndex(mapView, -1);
                    // Type 16 opens MapCardActivity with the item's map data as a new task.
                    // Other types go through ActionLauncher.
                    if(action.actionType == 16)
                    {
                        Intent intent = new Intent(CListMapView.getActivity(mapView), MapCardActivity.class);
                        intent.putExtra("isExtends", true);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("mapitem", item.detail.mapItem);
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
            // index is a marker index. The point comes straight from the overlay items, while the
            // title's item is found through itemIndex.
            GeoPoint point = CListMapView.getOverlayItems(mapView).get(index).getPoint();
            // The pop-up is moved onto the marker's point and shown.
            CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
            CListMapView.getPopView().setVisibility(View.VISIBLE);
            titleView = (TextView)CListMapView.getPopView().findViewById(R.id.listmapper_pop_title);
            titleView.setText(((ContentItem)items.get(itemIndex(index))).detail.mapItem.title);
            CListMapView.setSelectedIndex(mapView, index);
        }
            return true;
       

	}
    public boolean onTap(GeoPoint point, MapView map)
    {
    	CListMapView.getPopView().setVisibility(View.GONE);
        return super.onTap(point, map);
    }
    

    /** The list index of the marker at index: markers skip the items without coordinates. */
    private int itemIndex(int index)
    {
        // Counts down over non-null slots only. With points [A, null, B], marker index 1 passes A
        // (index becomes 0), skips the null and returns item 2. The result is -1 when index is not
        // below the marker count.
        for(int i = 0; i < points.length; i++)
            if(points[i] != null && index-- == 0)
                return i;
        return -1;
    }
}
