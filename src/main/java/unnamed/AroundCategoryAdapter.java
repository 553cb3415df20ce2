/*
 * Feeds a list of CityItem entries to a list widget, one row per entry showing the entry's name.
 * Each row is inflated from the category layout once and then reused. The holder kept in the row's
 * tag carries the name view, so getView only has to set new text. The list passed to the
 * constructor is kept as given, so its size and order decide the rows and their positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundView;

import java.util.ArrayList;

/**
 * Cityitem的类别adpter
 */
public final class AroundCategoryAdapter extends BaseAdapter {

    private WeShopAroundView aroundView;

    private ArrayList categories = new ArrayList();

    private LayoutInflater inflater;

    @Override
    public final Object getItem(int position) {
        return (CityItem) categories.get(position);
    }

    public AroundCategoryAdapter(WeShopAroundView aroundView, BaseActivity activity, ArrayList collection) {
        this.aroundView = aroundView;
        this.categories = collection;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return categories.size();
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AroundCategoryViewHolder holder = null;
        // A recycled row is reused only if its tag holds this holder type; any other view is
        // replaced by a new inflation.
        if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof AroundCategoryViewHolder) {
            holder = (AroundCategoryViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.widget_shop_item_category, null);
            holder = new AroundCategoryViewHolder(aroundView);
            holder.nameText = (TextView) convertView.findViewById(R.id.around_categoryName);
            convertView.setTag(holder);
        }

        CityItem city = (CityItem) categories.get(position);
        // A null entry leaves the recycled row's old name in place.
        if (city != null) {
            holder.nameText.setText(city.name);
        }
        return convertView;
    }
}
