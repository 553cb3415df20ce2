/*
 * Opens the action of a shop item when its row in the item list is clicked.
 */
package unnamed;

import android.view.View;

/**
 * Opens the tapped item's action from the list's activity, passing null as the third argument.
 */
final class ListItemClickListener implements View.OnClickListener {

    private ShopItem item;
    private ListItemAdapter adapter;

    ListItemClickListener(ListItemAdapter listItemAdapter, ShopItem item) {
        this.adapter = listItemAdapter;
        this.item = item;

    }

    @Override
    public final void onClick(View v) {
        // The activity is reached through the adapter's list view, so the adapter must keep that
        // reference.
        ActionLauncher.launch(adapter.listView.activity, this.item.action, null);
    }
}
