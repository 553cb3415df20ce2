/*
 * Opens the phone dialer with the card's phone number when the call view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3644810.MapCardActivity;

final class DialClickListener
    implements android.view.View.OnClickListener
{

    DialClickListener(MapCardUpdateTask updateTask)
    {
        owner = updateTask;
    }

    public final void onClick(View view)
    {
        // Builds a tel: URI from the card's phone, so 12345 becomes tel:12345; ACTION_DIAL shows
        // the dialer without placing the call.
        Uri uri = Uri.parse((new StringBuilder("tel:")).append(MapCardActivity.getCardInfo(owner.activity).phone).toString());
        owner.activity.startActivity(new Intent(Intent.ACTION_DIAL, uri));
    }

    private MapCardUpdateTask owner;
}
