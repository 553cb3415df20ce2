/*
 * Runs a shop search when the keyboard's search, next, go or done action fires. If the input
 * method is active, it hides the keyboard and restores the hint and icon for an empty box. It then
 * saves the box text as the keyword. A non-empty keyword resets paging to page 1, empties the shop
 * list and starts a fetch thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopAroundView;

/**
 * 搜索栏监听器类
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    
    private WeShopAroundView aroundView;
    
    public SearchEditorActionListener(WeShopAroundView aroundView){
       this.aroundView = aroundView; 
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE)
        {
            if (aroundView.inputMethodManager.isActive()) {
                aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);// 隐藏软键盘
                if ( WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchEdit(aroundView).setHint(R.string.search_shop);
                    WeShopAroundView.getSearchIcon(aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
            }

            WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchEdit(aroundView).getText().toString());// 获取关键词

            // An empty keyword starts no fetch here; SearchTextWatcher reloads the list when the
            // box is emptied.
            if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
                WeShopAroundView.setPageIndex(aroundView, 1);
                WeShopAroundView.getShops(aroundView).clear();
                new Thread(WeShopAroundView.getFetchRunnable(aroundView)).start();
            }
            // True marks the action as handled for the four actions; any other action returns
            // false and is left to the default handling.
            result = true;
        }
        return result;
    }

}
