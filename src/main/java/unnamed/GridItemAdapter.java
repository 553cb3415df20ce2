package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.MyGridImageView;
import cn.zhui.client3644810.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter for content items. Each cell is a square image whose side is the view's cell size.
 */
public final class GridItemAdapter
extends BaseAdapter
{

private CListGridView gridView;
BaseActivity activity;
ArrayList items;

GridItemAdapter(CListGridView listGridView, BaseActivity baseActivity)
{
 super();
 gridView = listGridView;
 // Starts with the view's item list. The refresh runnable assigns this field again when later
 // pages arrive.
 items = CListGridView.getItems(gridView);
 activity = baseActivity;
}

public final int getCount()
{
 return items.size();
}

public final Object getItem(int i)
{
 return items.get(i);
}

public final long getItemId(int i)
{
 // The position doubles as the id.
 return (long)i;
}

public final View getView(int i, View view, ViewGroup parent)
{
	MyGridImageView imageView=null;
    final ContentItem item = (ContentItem)items.get(i);
    if(view == null)
    {
        // A null item with no recycled view yields null instead of a cell.
        if(item == null)
            return imageView;
        imageView = new MyGridImageView(activity, true);
        imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView)));
        imageView.setAdjustViewBounds(false);
    } else
    {
        imageView = (MyGridImageView) view;
    }
    // The image is requested at the cell size in both dimensions.
    String s = ApiClient.getImageUrl(activity, item.imageUrl, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView));
    activity.imageLoader.loadImage(activity, s, imageView, activity.defaultImage, CListGridView.getCellSize(gridView), CListGridView.getCellSize(gridView), null, 0);
    imageView.setClickable(true);
    // The listener is bound again on every call, so a recycled cell opens the item now at this
    // position.
    imageView.setOnClickListener(new ItemClickListener(this, item));
    
   
    return imageView;
}


}
