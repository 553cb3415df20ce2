package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;

/** Opens an action of the server on its screen. */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		if (item == null) {
			return;
		}
		switch (item.actionType) {
			// ---- 03 lists
			case 3001: // a module page: its page is asked first, then it opens in BaseActivity
				new OpenPageTask(context, item, "", 0, inner, null, null).execute();
				return;


			// ---- 04 web


			// ---- 05 viewers
			case 5001: // the options
				context.startActivity(new Intent(context, cn.zhui.client3644810.OptionListActivity.class));
				return;
			case 5002: // the media player
				context.startActivity(new Intent(context, cn.zhui.client3644810.MediaPlayerActivity.class).putExtra("ActionItem", item));
				return;
			case 5003: // the image preview
				context.startActivity(new Intent(context, cn.zhui.client3644810.ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
				return;
			case 5004: // share
				context.startActivity(new Intent(context, cn.zhui.client3644810.ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", item.title).putExtra("ImageURL", item.imageUrl));
				return;


			// ---- 07 account


			// ---- 08 user centre


			// ---- 09 coupons


			// ---- 10 pay


			// ---- 12 details


			// ---- 13 around
			case 200015: // the album of the pictures of "&pics=a,b,..."
				Intent album = new Intent(context, cn.zhui.client3644810.AlbumActivity.class);
				album.putExtra("piclist", item.actionParam.replace("&pics=", "").split(","));
				if (!(context instanceof Activity)) {
					album.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(album);
				return;


			// ---- 14 maps


			// ---- 15 orders


			// ---- 16 addresses


			default:
				break;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		if (!item.keepHistory) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/**
	 * Shows a message. With a status, its actions are offered, then a retry unless the status
	 * forbids it; the retry refreshes the screen.
	 */
	public static void showMessage(final Activity activity, String message, final ApprovalResult status) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(message);
		final List<ActionItem> actions = status == null ? new ArrayList<ActionItem>() : status.actions;
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem action : actions) {
			labels.add(action.title);
		}
		if (status != null && !status.noRetry) {
			labels.add(activity.getString(R.string.retry));
		}
		labels.add(activity.getString(R.string.close));
		builder.setItems(labels.toArray(new CharSequence[labels.size()]), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which < actions.size()) {
					launch(activity, actions.get(which), null);
				}
				else if (which == actions.size() && status != null && !status.noRetry && activity instanceof Refresher) {
					((Refresher) activity).refresh();
				}
			}
		});
		builder.show();
	}
}
