/*
 * Adapts the grid view's card list to square image cells sized by the grid's cell size, and loads
 * each card's image through the activity's image loader. Tapping a cell hands the card to
 * GridCardClickListener, which refetches the grid with that card's action parameter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.component.MyGridImageView;
import cn.zhui.client3644810.view.CListGridView;

import java.util.ArrayList;

public final class GridCardAdapter extends BaseAdapter
{
	private BaseActivity activity;
	final CListGridView gridView;
	/**
	 * This is the list object held by the grid view. GridRefreshRunnable reassigns it before
	 * notifying on later pages.
	 */
	ArrayList cards;

GridCardAdapter(CListGridView grid, BaseActivity hostActivity) {
	super();
	gridView = grid;
	cards = CListGridView.getCards(gridView);
	activity = hostActivity;
}

public final int getCount()
{
    return cards.size();
}

public final Object getItem(int i)
{
    return cards.get(i);
}

public final long getItemId(int i)
{
    return (long)i;
}

public final View getView(int i, View view, ViewGroup parent)
{
    MyGridImageView imageView = null;
    if(view == null)
    {
        // When there is no view to recycle and the card is null, null is returned instead of a
        // cell.
        if((CardItem)cards.get(i) == null) {
            return imageView;
        }
        imageView = new MyGridImageView(activity, true);
        imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(this.gridView), CListGridView.getCellSize(this.gridView)));
        imageView.setAdjustViewBounds(false);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
    } else
    {
        imageView = (MyGridImageView)view;
    }
    CardItem card = (CardItem)cards.get(i);
    // Height 0 is passed for both the image URL and the load, with the cell size as width.
    // GridItemAdapter passes the cell size for both.
    String s = ApiClient.getImageUrl(activity, card.imageUrl, CListGridView.getCellSize(this.gridView), 0);
    activity.imageLoader.loadImage(activity, s, imageView, activity.defaultImage, CListGridView.getCellSize(this.gridView), 0, null, 0);
    imageView.setClickable(true);
    imageView.setOnClickListener(new GridCardClickListener(this, card));
    
    return imageView;
}

}
