/*
 * Data-loaded callback that passes the content view's current contentshowInfo to its activity's
 * showContent, so the activity renders what was just loaded.
 */
package unnamed;

import cn.zhui.client3644810.view.ContentShowView;

public final class ContentShowCallback implements DataLoadedCallback {

    private ContentShowView view;

    public ContentShowCallback(ContentShowView view) {
        this.view = view;
    }

    @Override
    public final void onDataLoaded() {
        view.context.showContent(view.contentshowInfo);
    }

}
