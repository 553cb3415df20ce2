/*
 * On each click, launches the info action of the populator's detail view with the populator's
 * activity and no further argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CommodityDetailPageView;

final class InfoActionListener implements View.OnClickListener {

    /**
     * Read at click time, so the action is looked up again on every click.
     */
    private DetailViewPopulator populator;

    InfoActionListener(DetailViewPopulator populator) {
        this.populator = populator;
    }

    /**
     * Launches the view's info action. The listener is only attached when that action is non-null.
     */
    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.populator.activity,
                CommodityDetailPageView.getInfoAction(this.populator.detailView), null);
    }
}
