/*
 * Starts the share screen from the detail view's activity. The intent carries the page's action
 * item, the product name as the title and the first picture as the image url, or an empty string
 * when there are no pictures.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ShareActivity;
import cn.zhui.client3644810.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {

    private DetailViewPopulator populator;

    ShareClickListener(DetailViewPopulator populator) {
        this.populator = populator;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.populator.detailView), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.populator.detailView));
        intent.putExtra("Title", this.populator.data.main.name);
        intent.putExtra("ImageURL", this.populator.data.main.pictures.length > 0 ? this.populator.data.main.pictures[0] : "");
        CommodityDetailPageView.getActivity(this.populator.detailView).startActivity(intent);
    }
}
