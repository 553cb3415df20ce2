/*
 * Starts ShareActivity from the view's context. Only references are stored at construction, so the
 * title comes from the page object as it is at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ShareActivity;
import cn.zhui.client3644810.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {

    private ContentShowView view;
    private ActionItem item;
    /**
     * Its title is read on each click, not when the listener is made.
     */
    private HtmlPage info;

    public ContentShareClickListener(ContentShowView contentShowView,
                               ActionItem ai, HtmlPage info) {
        this.view = contentShowView;
        this.item = ai;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // Opens ShareActivity with the action item and the page title. ActionItem must be
        // Serializable or Parcelable to go into the intent.
        Intent shareIntent = new Intent(this.view.context,
                ShareActivity.class);
        shareIntent.putExtra("ActionItem", this.item);
        shareIntent.putExtra("Title", this.info.title);
        this.view.context.startActivity(shareIntent);
    }
}
