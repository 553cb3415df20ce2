/*
 * Binds ShopInfo entries to the rows of the nearby shop list. It shares the list it is given,
 * which is the list the fetch appends to, so new pages appear after notifyDataSetChanged. Each row
 * is inflated once, and its views are kept in an AroundShopViewHolder on the row's tag.
 * getItemView then rebinds the logo, the text fields and the tag badge for the shop at that
 * position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * 附近商家适配器
 */
public final class AroundShopAdapter extends BaseListAdapter {

    private WeShopAroundView aroundView;

    private ArrayList aroundShops = new ArrayList();

    private BaseActivity activity;

    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return (ShopInfo) aroundShops.get(position);
    }

    AroundShopAdapter(WeShopAroundView aroundView,BaseActivity activity, CommentListConfig data, ArrayList collection, ListView list) {
        super(activity, data, collection);
        this.aroundView = aroundView;
        this.activity = activity;
        // The list is kept by reference, so this adapter and the screen work on the same shops.
        this.aroundShops = collection;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return aroundShops.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    protected final View getItemView(int position, View convertView, ViewGroup parent) {
        AroundShopViewHolder holder = null;
        // A recycled row is reused only if its tag is a shop holder. Otherwise a new row is
        // inflated and its five views are looked up once.
        if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof AroundShopViewHolder) {
            holder = (AroundShopViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.widget_shop_item, null);
            holder = new AroundShopViewHolder(aroundView);
            holder.avatarImage = (RoundImageView) convertView.findViewById(R.id.around_shop_logoImage);
            holder.nameText = (TextView) convertView.findViewById(R.id.around_shop_nameText);
            holder.categoryText = (TextView) convertView.findViewById(R.id.around_shop_categoryText);
            holder.hoursText = (TextView) convertView.findViewById(R.id.around_shop_hoursText);
            holder.distanceText = (TextView) convertView.findViewById(R.id.around_shop_distanceText);
            convertView.setTag(holder);
        }

        ShopInfo shop = (ShopInfo) aroundShops.get(position);
        // A null entry leaves every view of the recycled row as it was.
        if (shop != null) {
            // Empty logo, name or distance clear what the recycled row showed before, and the
            // logo's tag, so a load still running for the earlier shop does not draw. Opening
            // hours always get a value.
            if (!shop.logoUrl.equals("")) {// 设置商家图像图标
                // The logo is loaded at 70 by 70 through the activity's image loader into the
                // recycled image view.
                activity.imageLoader.loadImage(activity, shop.logoUrl, holder.avatarImage, null, 70, 70, "", 0);
            } else {
                holder.avatarImage.setTag(null);
                holder.avatarImage.setImageDrawable(null);
            }
            if (!shop.name.equals("")) {
                // The shop name goes into the view held as categoryText.
                holder.categoryText.setText(shop.name);
            } else {
                holder.categoryText.setText("");
            }
            if (!shop.openHours.equals("")) {
                // Example: hours "9:00-21:00" show as "营业时间: 9:00-21:00"; empty hours show the 暂无
                // text instead.
                holder.hoursText.setText("营业时间: " + shop.openHours);
            } else {
                holder.hoursText.setText("营业时间: 暂无");
            }

            if (!shop.distance.equals("")) {
                holder.distanceText.setText(shop.distance);
            } else {
                holder.distanceText.setText("");
            }
            // 标签
            switch (shop.tagType) {
            // Tag type 1 shows a discount badge. Any other value hides it.
            case 1:
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText("折");
                holder.nameText.setBackgroundColor(aroundView.getResources().getColor(R.color.discount));
                break;
            default:
                // INVISIBLE keeps the badge's space in the layout, so rows with and without a
                // badge line up.
                holder.nameText.setVisibility(View.INVISIBLE);
                break;
            }

        }
        return convertView;
    }
}
