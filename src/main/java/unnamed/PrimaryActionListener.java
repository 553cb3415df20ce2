/*
 * Launches the detail view's primary action on click with the populator's activity; the action is
 * read at click time from the view.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CommodityDetailPageView;

final class PrimaryActionListener implements View.OnClickListener {

    private DetailViewPopulator populator;


    PrimaryActionListener(DetailViewPopulator populator) {
        this.populator = populator;
    }

    @Override
    public final void onClick(View v) {
        ActionLauncher.launch(this.populator.activity,
                CommodityDetailPageView.getPrimaryAction(this.populator.detailView), null);
    }
}
