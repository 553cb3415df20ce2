/*
 * Listens for a screen's result on behalf of the generic list view. On a matching result it clears
 * the list's entries, refreshes the adapter, then reloads the data on a new thread through
 * ListReloadRunnable. The action item given at construction decides whether this listener reacts
 * at all.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3644810.view.CListView;

public final class ListReloadResultListener implements ActivityResultListener {
    final CListView owner;
    private ActionItem item;

    public ListReloadResultListener(CListView cListView, ActionItem actionItem) {
        this.owner = cListView;
        this.item = actionItem;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request code 60234 from ContentLoadTask mode 1 with action code 261 clears and
        // reloads the list. The result code is ignored.
        if (requestCode == 60234 && this.item.actionCode == 261) {
            // The entries are cleared and the adapter notified before the reload starts, so the
            // list shows empty rather than stale rows while loading.
            CListView.getListAdapter(this.owner).items.clear();
            CListView.getListAdapter(this.owner).notifyDataSetChanged();
            // Loading runs off the UI thread, and the runnable reaches the list through this
            // listener's owner field.
            new Thread(new ListReloadRunnable(this)).start();
        }
    }
}
