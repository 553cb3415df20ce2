/*
 * Click handler for the forward button that calls the content view's forward() directly, with no
 * checks of its own.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.ContentShowView;

public final class ForwardButtonListener implements View.OnClickListener {

    private ContentShowView view;

    public ForwardButtonListener(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.forward();
    }

}
