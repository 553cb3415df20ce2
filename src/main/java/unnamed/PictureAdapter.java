/*
 * Adapter for the gallery's content items that picks one of two row layouts per item. Items whose
 * tag has type 1 get a product row with image, text, price and a struck-through market price;
 * every other item, including those without a tag, gets an image-and-text row. Each branch reuses
 * a convertView only when its tag holds the holder class that branch needs, so rows of the two
 * kinds are not mixed up when recycled. Images are fetched through the activity's image loader at
 * the gallery's image size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListGalleryView;

import java.util.ArrayList;

public final class PictureAdapter extends BaseAdapter {
    /**
     * Starts as the view's content list; GalleryUpdateRunnable reassigns it when pages are
     * appended or a placeholder is removed.
     */
    ArrayList<ContentItem> items;
    private BaseActivity activity;
    private LayoutInflater inflater;
    private CListGalleryView owner;

    PictureAdapter(CListGalleryView cListGalleryView, BaseActivity baseActivity) {
        this.owner = cListGalleryView;
        this.items = CListGalleryView.getContentItems(this.owner);
        this.activity = baseActivity;
        // The inflater is fetched once and reused for both row layouts.
        this.inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        ContentItem contentItem = this.items.get(i);
        // Stays false unless the product row was bound, so the image-and-text row is the fallback
        // for every other case.
        boolean handled = false;
        View itemView;
        // A null tag or type 0 skips the switch; any type other than 1 falls to the default case
        // with the same effect.
        if (contentItem.tag != null && contentItem.tag.type != 0) {
            switch (contentItem.tag.type) {
                case 1: {
                    PictureItemHolder pictureItemHolder;
                    // A convertView last used as an image-and-text row has the wrong holder, so a
                    // new product row is inflated instead.
                    if (view != null && view.getTag() != null && (view.getTag() instanceof PictureItemHolder)) {
                        pictureItemHolder = (PictureItemHolder) view.getTag();
                    } else {
                        pictureItemHolder = new PictureItemHolder(this, (byte) 0);
                        view = this.inflater.inflate(R.layout.gallery_product_row, null);
                        pictureItemHolder.icon = (ImageView) view.findViewById(R.id.icon);
                        pictureItemHolder.text = (TextView) view.findViewById(R.id.tag_item_for_big_picture_list_content);
                        pictureItemHolder.price = (TextView) view.findViewById(R.id.price);
                        pictureItemHolder.marketPrice = (TextView) view.findViewById(R.id.salemarket_price);
                        // The text column takes three fifths of the screen width: 720 pixels gives
                        // 432.
                        pictureItemHolder.text.getLayoutParams().width = (this.activity.screenWidth * 3) / 5;
                        view.setTag(pictureItemHolder);
                    }
                    // Empty strings hide the matching widget with GONE so it takes no space; these
                    // fields need to be non-null, since equals is called on them.
                    if (!contentItem.tag.detail.imageUrl.equals("")) {
                        pictureItemHolder.icon.setVisibility(View.VISIBLE);
                        pictureItemHolder.icon.getLayoutParams().width = CListGalleryView.getImageWidth(this.owner);
                        // Height is set from the width too, making the icon square, and the URL
                        // asks for that width with 0 for the height.
                        pictureItemHolder.icon.getLayoutParams().height = CListGalleryView.getImageWidth(this.owner);
                        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, contentItem.tag.detail.imageUrl, CListGalleryView.getImageWidth(this.owner), 0), pictureItemHolder.icon, this.activity.defaultImage, CListGalleryView.getImageWidth(this.owner), 0, null, 0);
                    } else {
                        pictureItemHolder.icon.setVisibility(View.GONE);
                    }
                    if (!contentItem.tag.detail.text.equals("")) {
                        pictureItemHolder.text.setVisibility(View.VISIBLE);
                        pictureItemHolder.text.setText(Html.fromHtml(contentItem.tag.detail.text));
                    } else {
                        pictureItemHolder.text.setVisibility(View.GONE);
                    }
                    if (!contentItem.tag.detail.price.equals("")) {
                        pictureItemHolder.price.setVisibility(View.VISIBLE);
                        // The NumType string resource chooses the price format: 0 prefixes the raw
                        // price with the Price label, 2 formats it and appends 円, any other value
                        // prefixes the formatted price with the label.
                        if (this.activity.getString(R.string.NumType).equals("0")) {
                            pictureItemHolder.price.setText(this.activity.getString(R.string.Price) + contentItem.tag.detail.price);
                        } else if (this.activity.getString(R.string.NumType).equals("2")) {
                            pictureItemHolder.price.setText(DensityUtil.formatPrice(contentItem.tag.detail.price) + "円");
                        } else {
                            pictureItemHolder.price.setText(this.activity.getString(R.string.Price) + DensityUtil.formatPrice(contentItem.tag.detail.price));
                        }
                    } else {
                        pictureItemHolder.price.setVisibility(View.GONE);
                    }
                    // A market price of 0 or an empty one hides the old price.
                    if (!contentItem.tag.detail.marketPrice.equals("0") && !contentItem.tag.detail.marketPrice.equals("")) {
                        pictureItemHolder.marketPrice.setVisibility(View.VISIBLE);
                        pictureItemHolder.marketPrice.setText(this.activity.getString(R.string.Price) + contentItem.tag.detail.marketPrice);
                        // Strike-through for the old price
                        pictureItemHolder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        pictureItemHolder.marketPrice.setVisibility(View.GONE);
                    }
                    handled = true;
                    // The product row, reused or newly inflated, is what gets returned.
                    itemView = view;
                    break;
                }
                default:
                    itemView = view;
                    break;
            }
        } else {
            itemView = view;
        }
        // Here itemView is still the caller's convertView, reused only if its tag is an
        // ImageItemHolder.
        if (!handled) {
            ApiClient.log("ZhuiDebug", "大图轮播列表 view new");
            ImageItemHolder imageItemHolder;
            if (itemView != null && itemView.getTag() != null && (itemView.getTag() instanceof ImageItemHolder)) {
                imageItemHolder = (ImageItemHolder) itemView.getTag();
            } else {
                imageItemHolder = new ImageItemHolder(this, (byte) 0);
                itemView = this.inflater.inflate(R.layout.image_text_row, null);
                imageItemHolder.image = (ImageView) itemView.findViewById(R.id.icon);
                // Minimum width and height are both the image width, so the image area is at least
                // square.
                imageItemHolder.image.setMinimumHeight(CListGalleryView.getImageWidth(this.owner));
                imageItemHolder.image.setMinimumWidth(CListGalleryView.getImageWidth(this.owner));
                imageItemHolder.title = (TextView) itemView.findViewById(R.id.title);
                imageItemHolder.content = (TextView) itemView.findViewById(R.id.content);
                itemView.setTag(imageItemHolder);
            }
            // Unlike the product row, this asks for both the image width and the image height.
            this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, contentItem.imageUrl, CListGalleryView.getImageWidth(this.owner), CListGalleryView.getImageHeight(this.owner)), imageItemHolder.image, this.activity.defaultImage, CListGalleryView.getImageWidth(this.owner), CListGalleryView.getImageHeight(this.owner), null, 0);
            // Title and content follow the same rule: empty hides the widget, anything else is
            // rendered as HTML.
            if (contentItem.title.equals("")) {
                imageItemHolder.title.setVisibility(View.GONE);
            } else {
                imageItemHolder.title.setVisibility(View.VISIBLE);
                imageItemHolder.title.setText(Html.fromHtml(contentItem.title));
            }
            if (contentItem.content.equals("")) {
                imageItemHolder.content.setVisibility(View.GONE);
            } else {
                imageItemHolder.content.setVisibility(View.VISIBLE);
                imageItemHolder.content.setText(Html.fromHtml(contentItem.content));
            }
        }
        return itemView;
    }
}
