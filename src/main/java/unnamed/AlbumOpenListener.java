/*
 * Opens the album screen for the detail page's pictures on click. The intent is started from the
 * detail view's hosting activity, with the picture array under "piclist" and "isExtends" set to
 * true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.AlbumActivity;
import cn.zhui.client3644810.view.CommodityDetailPageView;

final class AlbumOpenListener implements View.OnClickListener {

    private DetailViewPopulator populator;


    AlbumOpenListener(DetailViewPopulator populator) {
        this.populator = populator;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getActivity(this.populator.detailView), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.populator.detailView));
        CommodityDetailPageView.getActivity(this.populator.detailView).startActivity(intent);
    }
}
