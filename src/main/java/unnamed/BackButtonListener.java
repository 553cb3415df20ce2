/*
 * Handles the back button of a content view: it steps back through the view's history when that
 * history has more than one entry, and otherwise closes the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.ContentShowView;

public final class BackButtonListener implements View.OnClickListener {

    private ContentShowView view;

    public BackButtonListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        if (view.historyback.size() > 1) {
            view.back();
        } else {
            this.view.context.finish();
        }
    }
}
