/*
 * Handles a choice in the dialog built from an ApprovalResult: the chosen position decides whether
 * one of the result's actions is launched or the content is loaded again. The constructor only
 * stores the view, the result, the context and the option texts. onClick reads actionInfo.actions
 * and noRetry at click time, so they must match the items the dialog shows.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3644810.view.ContentShowView;

public final class ContentActionDialogClickListener implements
        DialogInterface.OnClickListener {

    private ContentShowView view;
    /**
     * The size of its actions list decides which position counts as retry.
     */
    private ApprovalResult actionInfo;
    private Context context;
    private CharSequence[] options;

    public ContentActionDialogClickListener(ContentShowView view,
                                      ApprovalResult info, Context context, CharSequence[] options) {
        this.view = view;
        this.actionInfo = info;
        this.context = context;
        this.options = options;

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Indexes 0 to size-1 launch actions. Index size is Retry unless noRetry is set. Any other
        // index does nothing.
        if (which < actionInfo.actions.size()) {
            // Example: with two actions, positions 0 and 1 launch actions.get(0) and
            // actions.get(1) with the stored context, and position 2 goes to the retry branch.
            ActionLauncher.launch(context, actionInfo.actions.get(which), null);
        } else if (which == this.actionInfo.actions.size() && !this.actionInfo.noRetry) {
            // Retry runs loadContent on a new thread, not on the thread handling the click.
            Thread contentload = new Thread(
                    this.view.loadContent);
            contentload.start();
        } else {
            CharSequence[] options = this.options;
        }
    }

}
