/*
 * Adapter for the gallery's row of text tabs built from a list of action items. It colours the tab
 * at the view's selected index differently, shows previous and next arrows for two styles, and
 * makes each label reload the gallery for its own item when clicked.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGalleryView;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter {
    final CListGalleryView owner;
    /**
     * Untyped list; each element is cast to ActionItem in getView.
     */
    private ArrayList items;
    private LayoutInflater inflater;

    public TextListAdapter(CListGalleryView cListGalleryView, ArrayList arrayList) {
        this.owner = cListGalleryView;
        this.items = arrayList;
        this.inflater = (LayoutInflater) CListGalleryView.getActivity(this.owner).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ActionItem actionItem = (ActionItem) this.items.get(i);
        // A null item returns the convertView unchanged, which may itself be null.
        if (actionItem != null) {
            TextItemHolder textItemHolder;
            // Any recycled view that carries a tag is taken to hold a TextItemHolder.
            if (view == null || view.getTag() == null) {
                textItemHolder = new TextItemHolder(this);
                view = this.inflater.inflate(R.layout.gallery_tab_row, null);
                textItemHolder.label = (TextView) view.findViewById(R.id.label);
                textItemHolder.image = (ImageView) view.findViewById(R.id.gallery_image);
                view.setTag(textItemHolder);
            } else {
                textItemHolder = (TextItemHolder) view.getTag();
            }
            // The index, not the item, decides the highlight, so the list has to be redrawn for a
            // new selection to show.
            if (CListGalleryView.getSelectedIndex(this.owner) == i) {
                textItemHolder.label.setTextColor(this.owner.getResources().getColor(R.color.text_item_gallery_selected));
            } else {
                textItemHolder.label.setTextColor(this.owner.getResources().getColor(R.color.text_item_gallery_normal));
            }
            // Only styles 10 and 11 set an image. Other styles clear the image the recycled view
            // had.
            if (actionItem.style == 10) {
                textItemHolder.image.setImageResource(R.drawable.button_pre);
            } else if (actionItem.style == 11) {
                textItemHolder.image.setImageResource(R.drawable.button_next);
            } else {
                textItemHolder.image.setImageDrawable(null);
            }
            textItemHolder.label.setText(actionItem.title);
            // The listener sits on the label, not the row, and is replaced on every bind so a
            // recycled row reloads for the item it now shows.
            textItemHolder.label.setOnClickListener(new TextItemClickListener(this, actionItem));
        }
        return view;
    }
}
