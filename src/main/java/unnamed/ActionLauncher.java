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


			// ---- 04 web


			// ---- 05 viewers


			// ---- 07 account
			case 7001: // the account menu
				context.startActivity(new Intent(context, cn.zhui.client3644810.ManageAccountActivity.class).putExtra("isExtends", true));
				return;
			case 7003: // password login
				context.startActivity(new Intent(context, cn.zhui.client3644810.LoginActivity.class).putExtra("isExtends", true));
				return;


			// ---- 08 user centre
			case 8001: // the user centre
				new OpenItemTask(context, item, item.actionParam, 0, inner, null, null).execute();
				return;
			case 200009: // a personal centre ("&hpUid=" in actionParam, else the logged-in user's)
				new HomePageLoadTask(context, item, context instanceof Activity ? 1 : 0, inner, null, null).execute();
				return;


			// ---- 09 coupons
			case 9001: // my coupons; "ft=-2" in actionParam selects the second list mode
				context.startActivity(new Intent(context, cn.zhui.client3644810.MyCouponActivity.class).putExtra("ft", item.actionParam != null && item.actionParam.contains("ft=-2") ? -2 : 0));
				return;
			case 9002: // a coupon offered to the user, from a row of my coupons
				if (context instanceof cn.zhui.client3644810.MyCouponActivity) {
					cn.zhui.client3644810.MyCouponActivity.showOffer((cn.zhui.client3644810.MyCouponActivity) context, item);
					return;
				}
				break;


			// ---- 10 pay


			// ---- 12 details


			// ---- 13 around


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
