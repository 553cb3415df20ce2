/*
 * Feeds a horizontal strip of photo thumbnails from the album view's shared photo list, and gives
 * each cell a click listener that removes that photo. Every item lookup reads the list afresh, so
 * removals show up after a data-set change notification.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAlbumView;

public final class AlbumAdapter extends BaseAdapter {
    final WeShopAlbumView albumView;

    public AlbumAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final Object getItem(int i) {
        return WeShopAlbumView.getPhotoList(albumView).get(i);
    }

    @Override
    public final int getCount() {
        // Reports one fewer than the list size, so the list's last entry never becomes a cell. For
        // example, 4 entries give 3 cells.
        return WeShopAlbumView.getPhotoList(albumView).size() - 1;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        AlbumItem item = WeShopAlbumView.getPhotoList(albumView).get(position);
        if (item != null) {
            ImageView image;
            // A recycled row keeps its ImageView in its tag, so findViewById runs only for newly
            // inflated rows.
            if (convertView != null && convertView.getTag() != null)
                image = (ImageView) convertView.getTag();
            else {
                convertView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(
                    R.layout.item_image_horizontal, null);
                image = (ImageView) convertView.findViewById(R.id.image);
                convertView.setTag(image);
            }

            // Only type 1 items have their id loaded as an image. Cells of other types keep
            // whatever the recycled view last showed.
            if (item.type == 1)
                WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), "" + item.id, image, null,
                    0, 0, null, 5);

            // A new listener is bound on each call and holds the position as it is now, so a click
            // removes whatever entry sits at that index.
            convertView.setOnClickListener(new AlbumRemoveListener(this, position));
        }
        return convertView;
    }
}
