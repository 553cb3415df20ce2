/*
 * Dialog button listener that closes the dialog whichever button was pressed, and does nothing
 * else.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3644810.view.WeShopCommentListView;

public final class CommentDialogDismisser
  implements DialogInterface.OnClickListener
{
  public CommentDialogDismisser(WeShopCommentListView view)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
