/*
 * Turns server actions into screens and shows server messages with their actions. launch switches
 * on actionType: some types start a loading task or thread, some start a specific activity, and
 * the rest, along with 9002 outside the coupon screen, fall through to BaseActivity with the item
 * and inner item as extras. showMessage builds a list dialog from choices() and maps the tapped
 * index back, so the two must keep the same order: actions, then retry, then close.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3644810.AlbumActivity;
import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.HtmlModeActivity;
import cn.zhui.client3644810.ImageViewDialogActivity;
import cn.zhui.client3644810.LoginActivity;
import cn.zhui.client3644810.ManageAccountActivity;
import cn.zhui.client3644810.MediaPlayerActivity;
import cn.zhui.client3644810.MyCouponActivity;
import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.PaylistActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.ShareActivity;
import cn.zhui.client3644810.WeShopArgueActivity;
import cn.zhui.client3644810.WeShopPayActivity;

/** Opens an action of the server on its screen. */
public final class ActionLauncher {

	public static void launch(Context context, ActionItem item, InnerItem inner) {
		// A null item is ignored.
		if (item == null) {
			return;
		}
		switch (item.actionType) {
			case 3001: // a module page: its page is asked first, then it opens in BaseActivity
				new OpenPageTask(context, item, "", 0, inner, null, null).execute();
				return;
			case 402:
				Intent html = new Intent(context, HtmlModeActivity.class);
				// Starting an activity from a non-Activity context requires
				// FLAG_ACTIVITY_NEW_TASK.
				if (!(context instanceof Activity)) {
					html.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(html);
				return;
			case 5001: // the options; the user centre starts them for a result, and a log out there closes it
				Intent options = new Intent(context, OptionListActivity.class);
				// Only when the user centre's listener is installed is the result asked for;
				// anywhere else the options simply open.
				if (context instanceof BaseActivity && ((BaseActivity) context).resultListener instanceof UserInfoResultListener) {
					((BaseActivity) context).startActivityForResult(options.putExtra("isFromUserInfo", true), 60234);
					return;
				}
				context.startActivity(options);
				return;
			case 5002: // the media player
				context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", item));
				return;
			case 5003: // the image preview
				context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", item.sourceId));
				return;
			case 5004: // share
				context.startActivity(new Intent(context, ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", item.title).putExtra("ImageURL", item.imageUrl));
				return;
			case 7001: // the account menu
				context.startActivity(new Intent(context, ManageAccountActivity.class).putExtra("isExtends", true));
				return;
			case 7003: // password login
				context.startActivity(new Intent(context, LoginActivity.class).putExtra("isExtends", true));
				return;
			case 8001: // the user centre
				new OpenItemTask(context, item, item.actionParam, 0, inner, null, null).execute();
				return;
			case 200009: // a personal centre ("&hpUid=" in actionParam, else the logged-in user's)
				new HomePageLoadTask(context, item, context instanceof Activity ? 1 : 0, inner, null, null).execute();
				return;
			case 9001: // my coupons; "ft=-2" in actionParam selects the second list mode
				// A null actionParam counts as the default mode; "ft=-2" anywhere in the text
				// gives -2, otherwise 0.
				context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ft", item.actionParam != null && item.actionParam.contains("ft=-2") ? -2 : 0));
				return;
			case 9002: // a coupon offered to the user, from a row of my coupons
				if (context instanceof MyCouponActivity) {
					MyCouponActivity.showOffer((MyCouponActivity) context, item);
					return;
				}
				// Outside MyCouponActivity a 9002 falls through to the generic BaseActivity open.
				break;
			case 244: // a complaint about an order
			case 245: // pay an order (it returns 60235 when paid)
			case 248: // pay through the channel list
				// Action 244 opens WeShopArgueActivity with "RequestCode", 245 opens
				// WeShopPayActivity with "RequestCode", and 248 opens PaylistActivity with
				// "ResultCode", each carrying 60235.
				Intent pay = new Intent(context, item.actionType == 244 ? WeShopArgueActivity.class : item.actionType == 245 ? WeShopPayActivity.class : PaylistActivity.class);
				pay.putExtra("ActionItem", item);
				pay.putExtra(item.actionType == 248 ? "ResultCode" : "RequestCode", 60235); // the name that the screen reads
				// Only an Activity can start for result; from another context no result comes
				// back.
				if (context instanceof Activity) {
					((Activity) context).startActivityForResult(pay, 60234);
				}
				else {
					context.startActivity(pay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
				return;
			case 200015: // the album of the pictures of "&pics=a,b,..."
				Intent album = new Intent(context, AlbumActivity.class);
				// "&pics=a.jpg,b.jpg" gives ["a.jpg", "b.jpg"]. Unlike 9001, actionParam must be
				// non-null here.
				album.putExtra("piclist", item.actionParam.replace("&pics=", "").split(","));
				if (!(context instanceof Activity)) {
					album.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				context.startActivity(album);
				return;
			case 249: // order confirm: create the order, then pay
				// OrderCreateTask runs on its own thread; launch returns at once.
				new Thread(new OrderCreateTask(context, item)).start();
				return;
			default:
				break;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", inner);
		// Without keepHistory the screen is not kept in the back stack.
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
		// Without a status there are no actions, so the only entry is "close".
		final List<ActionItem> actions = status == null ? new ArrayList<ActionItem>() : status.actions;
		CharSequence[] labels = status == null ? new CharSequence[] { activity.getString(R.string.close) } : choices(activity, status, R.string.close);
		builder.setItems(labels, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// With two actions and retry allowed, indexes 0 and 1 launch actions, 2 retries
				// and 3 closes. Under noRetry, index 2 is "close" and matches neither branch.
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

	/**
	 * The choices that a status offers: its actions' titles, then a retry unless it forbids one,
	 * then the closing label (0 for none).
	 */
	public static CharSequence[] choices(Context context, ApprovalResult status, int closeLabel) {
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ActionItem action : status.actions) {
			labels.add(action.title);
		}
		// A status that forbids retry adds no retry entry, so the close label moves up one place.
		if (!status.noRetry) {
			labels.add(context.getString(R.string.retry));
		}
		// A closeLabel of 0 leaves the close entry out, so the list holds only actions and retry.
		if (closeLabel != 0) {
			labels.add(context.getString(closeLabel));
		}
		return labels.toArray(new CharSequence[labels.size()]);
	}
}
