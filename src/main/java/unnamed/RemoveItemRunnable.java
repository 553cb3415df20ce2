package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListView;

/**
 * Removes an item from the list and shows the empty note when none are left.
 */
final class RemoveItemRunnable implements Runnable {

    private RemoveItemHolder holder;

    RemoveItemRunnable(RemoveItemHolder holder) {
        this.holder = holder;
    }

    /**
     * Removes the item at the owner's position. When none are left, it shows the retry view with
     * the removal note instead.
     */
    @Override
    public final void run() {
        this.holder.ref.owner.adapter.items
                .remove(this.holder.ref.owner.position);
        if (this.holder.ref.owner.adapter.items.size() == 0) {
            CListView.getEmptyView(this.holder.ref.owner.adapter.activity).setVisibility(
                    View.GONE);
            CListView.getRetryView(this.holder.ref.owner.adapter.activity).setVisibility(
                    View.VISIBLE);
            ((TextView) this.holder.ref.owner.adapter.activity
                    .findViewById(R.id.clist_retry_tv_note))
                    .setText(this.holder.ref.owner.adapter.context.getResources()
                            .getString(R.string.clist_retry_remove_note));
            // The list is told of the removal too, though the retry view now stands in for it.
            CListView.getAdapter(this.holder.ref.owner.adapter.activity)
                    .notifyDataSetChanged();
            return;
        }
        CListView.getAdapter(this.holder.ref.owner.adapter.activity)
                .notifyDataSetChanged();
    }
}
