package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Handles the user's choice in the load result options dialog.
 */
public final class DownloadChoiceListener implements DialogInterface.OnClickListener {

    private CommodityDetailPageView detailView;
    private ApprovalResult item;
    private CharSequence[] items;
    private Context context;

    public DownloadChoiceListener(CommodityDetailPageView view,
                                  ApprovalResult result, Context context,
                                  CharSequence[] sequences) {
        this.detailView = view;
        this.item = result;
        this.context = context;
        this.items = sequences;
    }

    /**
     * Entries 0 to actions.size()-1 launch the matching action. The entry at actions.size()
     * restarts loading on a new thread, but only when the result allows a retry.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which < this.item.actions.size()) {
            ActionLauncher.launch(this.context, this.item.actions.get(which), null);
        } else if (!(which != this.item.actions.size() || this.item.noRetry)) {
            new Thread(CommodityDetailPageView.getLoadTask(this.detailView)).start();
        } else {
            CharSequence[] sequences = this.items;
        }
    }
}
