/*
 * Opens ImageViewDialogActivity for a rich row's secondary image, passing
 * item.payload.richInfo.secondaryUrl as the SourceID extra and starting it from the adapter's
 * context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;

final class BottomImageClickListener
    implements android.view.View.OnClickListener
{

    BottomImageClickListener(PageItemAdapter pageAdapter, PageItem pageItem)
    {
        super();
        adapter = pageAdapter;
        item = pageItem;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        // The URL is read at click time from the item given at construction.
        intent.putExtra("SourceID", item.payload.richInfo.secondaryUrl);
        adapter.context.startActivity(intent);
    }

    private PageItemAdapter adapter;
    private PageItem item;
}
