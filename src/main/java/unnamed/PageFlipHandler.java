/*
 * Advances a two-page flipper each time it receives message code 1, which PageFlipTask sends to
 * the layout's handler. Each step fills the left and right pages with views from the PageSource,
 * then moves the layout's current page forward or back to 0. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zhui.client3644810.component.ModulePageLayout;

public final class PageFlipHandler
    extends Handler
{

    public PageFlipHandler(ModulePageLayout pageLayout, int count, FlipContainer flipContainer, PageConfig pageConfig, PageSource pageSource, View convertView)
    {
        super();
        layout = pageLayout;
        pageCount = count;
        container = flipContainer;
        config = pageConfig;
        source = pageSource;
        // The passed view is not kept; pages are always built from scratch.
        view = null;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        if(message.what == 1) {
            // With two or more pages, both sides are emptied and refilled, and the animation is
            // set before the views change.
            if (pageCount > 1) {
                container.flipper.setAnimation(config.animation);
                container.flipper.leftPage.removeAllViews();
                container.flipper.rightPage.removeAllViews();
                // At the last page the pair wraps. For example, with pageCount 3 and current page
                // 2, the left shows page 2, the right shows page 0, and the current page is reset
                // to 0.
                if (ModulePageLayout.getCurrentPage(layout) + 1 >= pageCount) {
                    container.flipper.leftPage.addView(source.getView(ModulePageLayout.getCurrentPage(layout), view, null));
                    container.flipper.rightPage.addView(source.getView(0, view, null));
                    ModulePageLayout.setCurrentPage(layout, 0);
                } else {
                    container.flipper.leftPage.addView(source.getView(ModulePageLayout.getCurrentPage(layout), view, null));
                    container.flipper.rightPage.addView(source.getView(ModulePageLayout.getCurrentPage(layout) + 1, view, null));
                    ModulePageLayout.advancePage(layout);
                }
            } else {
                // A single page goes to the left side only, with no animation set, nothing removed
                // first and the current page left as it is.
                container.flipper.leftPage.addView(source.getView(ModulePageLayout.getCurrentPage(layout), view, null));
            }
        }
    }

    private ModulePageLayout layout;
    /**
     * Fixed at construction; pages added to the source later are not counted.
     */
    private int pageCount;
    private FlipContainer container;
    private PageConfig config;
    private PageSource source;
    private View view;
}
