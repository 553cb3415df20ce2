/*
 * Supplies the cells of the detail page's album grid from the album list the detail view holds,
 * read once when the adapter is built. Each cell is inflated from a layout the first time and
 * reused after that through a holder kept in the view's tag. getView then loads a thumbnail, sets
 * the caption and attaches a click listener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CommodityDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for album grid in detail view.
 */
public final class AlbumGridAdapter extends BaseAdapter {

    /**
     * Obtained from the activity's system services in the constructor.
     */
    private LayoutInflater inflater;
    /**
     * Untyped list taken from the detail view; getItem returns entries as they are, and getView
     * casts each one to AlbumItem.
     */
    private ArrayList items;
    BaseActivity activity;


    public AlbumGridAdapter(CommodityDetailPageView view, BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getAlbumItems(view);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports id 0, so item ids never tell entries apart.
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AlbumViewHolder viewHolder;
        // A null entry skips all binding and returns convertView exactly as it was passed in.
        AlbumItem item = (AlbumItem) this.items.get(position);
        if (item != null) {
            // A recycled view without a tag has no holder, so it is treated like a missing view
            // and a fresh layout is inflated.
            if (convertView == null || convertView.getTag() == null) {
                viewHolder = new AlbumViewHolder(this, (byte) 0);
                // Inflated without a parent, so the grid's layout params are not applied to the
                // root here.
                convertView = this.inflater.inflate(R.layout.adapter_product_pic_item, null);
                viewHolder.imageView = (ImageView) convertView.findViewById(R.id.adapter_product_iv_pic);
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.adapter_product_tv_pic);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (AlbumViewHolder) convertView.getTag();
            }
            // Thumbnails use a fixed 96 dp square. An empty url hides the image, keeping its square,
            // and empty text clears the title, so nothing of a recycled view's previous item stays.
            if (!item.url.equals("")) {
                viewHolder.imageView.setVisibility(View.VISIBLE);
                // The 96 dp side is converted to pixels for this activity and used as both width
                // and height, for the image url and for the load request.
                int size = DensityUtil.dpToPx(this.activity, 96.0f);
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.url, size, size),
                        viewHolder.imageView, this.activity.defaultImage, size, size, null, 0);
            } else {
                viewHolder.imageView.setVisibility(View.INVISIBLE);
            }
            if (!item.text.equals("")) {
                viewHolder.titleView.setText(item.text);
            } else {
                viewHolder.titleView.setText("");
            }
            // A new listener is attached on every bind and replaces the one set for the view's
            // previous item.
            convertView.setOnClickListener(new AlbumItemClickListener(this, item));
            return convertView;
        }
        return convertView;
    }
}
