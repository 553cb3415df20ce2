/*
 * Launches the detail view's secondary action on click with the populator's activity; the action
 * is read at click time from the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CommodityDetailPageView;

final class SecondaryActionListener implements View.OnClickListener {

    private DetailViewPopulator populator;

    SecondaryActionListener(DetailViewPopulator populator) {
        this.populator = populator;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.populator.activity,
                CommodityDetailPageView.getSecondaryAction(this.populator.detailView), null);
    }
}
