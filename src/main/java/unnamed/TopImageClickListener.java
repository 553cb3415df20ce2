/*
 * Opens ImageViewDialogActivity for a rich row's author avatar, passing richInfo.author.avatarUrl
 * as the SourceID extra and starting it from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.ImageViewDialogActivity;

final class TopImageClickListener
    implements android.view.View.OnClickListener
{

    TopImageClickListener(PageItemAdapter pageAdapter, PageItem pageItem)
    {
        super();
        adapter = pageAdapter;
        item = pageItem;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
        // The author is read at click time from the item given at construction.
        intent.putExtra("SourceID", item.payload.richInfo.author.avatarUrl);
        adapter.context.startActivity(intent);
    }

    private PageItemAdapter adapter;
    private PageItem item;
}
