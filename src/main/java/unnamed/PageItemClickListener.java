/*
 * Click handler for a page item row. It chooses one of the PageItem's actions and launches it with
 * ActionLauncher in the context of the ModulePageLayout it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.component.ModulePageLayout;

public final class PageItemClickListener
    implements android.view.View.OnClickListener
{

    public PageItemClickListener(ModulePageLayout pageLayout, PageItem pageItem)
    {
        layout = pageLayout;
        item = pageItem;
    }

    /**
     * Launches the first action marked selected, or the first action if none is. With several
     * actions the launch also gets an InnerItem wrapping this item, while a single action is
     * launched with null. Null or empty actions do nothing.
     */
    public final void onClick(View view)
    {
        if(item.actions == null || item.actions.size() <= 0)
            return;
        // Starts from entry 0, and the loop replaces it with the first entry whose selected flag
        // is true. With flags [false, false] entry 0 is launched.
        ActionItem action = item.actions.get(0);
        for(int i = 0; i < item.actions.size(); i++)
        {
            if(!item.actions.get(i).selected)
                continue;
            action = item.actions.get(i);
            break;
        }

        // The size of the list decides the third argument. Any list of two or more entries gets an
        // InnerItem wrapping this item, even when the unselected entry 0 is the one chosen.
        if(item.actions.size() > 1)
        {
            ActionLauncher.launch(ModulePageLayout.getContext(layout), action, new InnerItem(true, null, item));
        } else
        if(item.actions.size() == 1 && action != null)
            ActionLauncher.launch(ModulePageLayout.getContext(layout), action, null);
    }

    /**
     * Fixed at construction. The actions list is read only when a click happens, so it reflects
     * the item at that moment.
     */
    private ModulePageLayout layout;
    private PageItem item;
}
