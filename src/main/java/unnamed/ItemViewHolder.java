/*
 * Holds the child views of one inflated list row, so the adapter can reuse a recycled row without
 * looking its children up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.view.MListView;

public final class ItemViewHolder {

    ImageView thumbnail;
    TextView title;
    TextView subtitle;
    TextView detail;
    TextView tagOne;
    ImageView badge;
    TextView tagTwo;

    ItemViewHolder(MListView listView) {
    }
}
