/*
 * Handles a choice from a list dialog built from an approval result: the first entries map to the
 * result's actions and the entry after them retries the gallery load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3644810.view.CListGalleryView;

public final class ItemChoiceListener implements DialogInterface.OnClickListener {
    private Context context;
    private ApprovalResult item;
    private CharSequence[] items;
    private CListGalleryView view;

    public ItemChoiceListener(CListGalleryView cListGalleryView, ApprovalResult approvalResult, Context context, CharSequence[] charSequenceArr) {
        this.view = cListGalleryView;
        this.item = approvalResult;
        this.context = context;
        this.items = charSequenceArr;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // With 3 actions, choices 0 to 2 launch the matching action, choice 3 retries only when
        // noRetry is false, and higher choices do nothing.
        if (i < this.item.actions.size()) {
            ActionLauncher.launch(this.context, this.item.actions.get(i), null);
        } else if (i != this.item.actions.size() || this.item.noRetry) {
            CharSequence[] charSequenceArr = this.items;
        } else {
            // The entry after the actions retries loading
            new Thread(CListGalleryView.getLoadRunnable(this.view)).start();
        }
    }
}
