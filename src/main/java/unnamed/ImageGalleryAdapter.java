/*
 * Adapter that shows the gallery's card items as fixed-size images, each fetched through the
 * activity's image loader and wired to an ImageClickListener that restarts the gallery for that
 * card.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.view.CListGalleryView;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends BaseAdapter {
    final CListGalleryView owner;
    /**
     * Starts as the view's card list; GalleryUpdateRunnable reassigns it and calls
     * notifyDataSetChanged when pages are added or a placeholder is removed.
     */
    ArrayList<CardItem> items;
    private BaseActivity activity;

    ImageGalleryAdapter(CListGalleryView cListGalleryView, BaseActivity baseActivity) {
        this.owner = cListGalleryView;
        this.items = CListGalleryView.getCardItems(this.owner);
        this.activity = baseActivity;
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
        ImageView imageView = null;
        if (view == null) {
            // Without a view to reuse, a null item returns null instead of a new image view.
            if (this.items.get(i) == null) {
                return imageView;
            }
            imageView = new ImageView(this.activity);
            // The box size is the view's image width and height, the same values passed to the URL
            // builder and the loader.
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryView.getImageWidth(this.owner), CListGalleryView.getImageHeight(this.owner)));
            imageView.setAdjustViewBounds(false);
            // CENTER draws the image unscaled in the middle of that box.
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) view;
        }
        CardItem cardItem = this.items.get(i);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, cardItem.imageUrl, CListGalleryView.getImageWidth(this.owner), CListGalleryView.getImageHeight(this.owner)), imageView, this.activity.defaultImage, CListGalleryView.getImageWidth(this.owner), CListGalleryView.getImageHeight(this.owner), null, 0);
        imageView.setClickable(true);
        // A new listener is set on every bind so a recycled view acts on the card it now shows.
        imageView.setOnClickListener(new ImageClickListener(this, cardItem));
        return imageView;
    }
}
