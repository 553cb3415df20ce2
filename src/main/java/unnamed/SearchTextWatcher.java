/*
 * Reloads the unfiltered shop list whenever the search text becomes empty: it clears the keyword,
 * goes back to page 1, empties the shop list and starts a fetch thread. Edits that leave text do
 * nothing here, since the search runs from the editor action instead.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3644810.view.WeShopAroundView;

/**当文字框中文字发生变化触发
 */
public final class SearchTextWatcher implements TextWatcher {
    
    private WeShopAroundView aroundView;
    
    public SearchTextWatcher(WeShopAroundView aroundView){
        this.aroundView = aroundView;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // 判断输入框是否为空
        if (s.length() <= 0) {
            // 重置页码为1，重置搜索关键字为空，并重新加载
            WeShopAroundView.setKeyword(aroundView, "");
            WeShopAroundView.setPageIndex(aroundView, 1);
            WeShopAroundView.getShops(aroundView).clear();
            new Thread( WeShopAroundView.getFetchRunnable(aroundView)).start();
        }
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

}
