/*
 * When the search box is tapped, shows the cursor and hides the hint and the search icon, undoing
 * what the scroll and editor handlers set for an empty box.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {

    private WeShopAroundView aroundView;

    public SearchBoxClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    @Override
    public final void onClick(View v) {
        WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchEdit(aroundView).setHint(null);
        WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.GONE);
    }
}
