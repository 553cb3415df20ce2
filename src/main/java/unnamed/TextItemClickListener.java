/*
 * Click handler for a tab label: it makes the label's action item the gallery's current item and
 * reloads the gallery, so the content follows the chosen tab.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListGalleryView;

final class TextItemClickListener implements View.OnClickListener {
    private TextListAdapter adapter;
    private ActionItem item;

    TextItemClickListener(TextListAdapter textListAdapter, ActionItem actionItem) {
        this.adapter = textListAdapter;
        this.item = actionItem;
    }

    @Override
    public final void onClick(View view) {
        CListGalleryView.setCurrentItem(this.adapter.owner, this.item);
        CListGalleryView.reload(this.adapter.owner);
    }
}
