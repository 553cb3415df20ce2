/*
 * Turns each loaded list entry into a row. For each recycled view it inflates the row layout once,
 * caches the child views in a holder stored as the view's tag, and then fills the thumbnail, title
 * and price for the entry at that position. The item list is shared with the list-update task,
 * which swaps it in and calls notifyDataSetChanged.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.MListView;

import java.util.List;

public final class ListItemAdapter extends BaseListAdapter {

    /**
     * Backing list read by getCount and getItem; the update task assigns it directly, so the count
     * always matches the list that was set last.
     */
    List items;
    private LayoutInflater inflater;
    private BaseActivity activity;
    final MListView listView;

    public ListItemAdapter(MListView listView, BaseActivity activity,
                           CommentListConfig config, List item) {
        super(activity, config, item);
        this.listView = listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        items = item;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Row ids are just positions, so an id names a slot and not a particular entry.
        return (long) position;
    }

    @Override
    final protected View getItemView(int position, View view, ViewGroup parent) {
        ItemViewHolder itemviewholder;
        // Entries are cast to ShopItem, so the list must hold only that type.
        ShopItem item = (ShopItem) items.get(position);
        // A null view means there is no recycled row: the code inflates a new one, finds its
        // children once and keeps them in the tag. Otherwise it reuses the holder from the tag.
        if (view == null) {
            itemviewholder = new ItemViewHolder(listView);
            view = inflater.inflate(R.layout.listviewitem, null);
            itemviewholder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            itemviewholder.title = (TextView) view.findViewById(R.id.txt_title);
            itemviewholder.subtitle = (TextView) view.findViewById(R.id.txt_subtitle);
            itemviewholder.detail = (TextView) view.findViewById(R.id.txt_detail);
            itemviewholder.tagOne = (TextView) view.findViewById(R.id.tagOne);
            itemviewholder.badge = (ImageView) view.findViewById(R.id.badge);
            itemviewholder.tagTwo = (TextView) view.findViewById(R.id.tagTwo);
            view.setTag(itemviewholder);
        } else {
            itemviewholder = (ItemViewHolder) view.getTag();
        }

        // The first image URL decides the thumbnail, and an empty string hides it; imageUrls must
        // hold at least one entry.
        if (!item.imageUrls.get(0).equals("")) {
            itemviewholder.thumbnail.setVisibility(View.VISIBLE);
            // The thumbnail is requested as a square of 95 dp converted to pixels, and the same
            // size goes to the image URL and to the loader.
            int size = DensityUtil.dpToPx(activity, 95.0F);
            activity.imageLoader.loadImage(
                    activity,
                    ApiClient.getImageUrl(activity, item.imageUrls.get(0), size, size),
                    itemviewholder.thumbnail, activity.defaultImage, size, size, null, 0);
        } else {
            itemviewholder.thumbnail.setVisibility(View.GONE);
        }
        if (!item.title.equals("")) {
            itemviewholder.title.setVisibility(View.VISIBLE);
            itemviewholder.title.setText(Html.fromHtml(item.title));
        } else {
            itemviewholder.title.setVisibility(View.GONE);
        }
        if (item.price != null) {
            itemviewholder.detail.setVisibility(View.VISIBLE);
            itemviewholder.detail.setText(item.price.toDisplayString());
        } else {
            itemviewholder.detail.setVisibility(View.GONE);
        }
        // These four views are hidden for every row, whatever the layout shows by default.
        itemviewholder.subtitle.setVisibility(View.GONE);
        itemviewholder.tagOne.setVisibility(View.GONE);
        itemviewholder.badge.setVisibility(View.GONE);
        itemviewholder.tagTwo.setVisibility(View.GONE);
        view.setOnClickListener(new ListItemClickListener(this, item));
        return view;
    }
}
