package unnamed;

import java.io.IOException;

import android.content.Context;
import android.util.Log;

/** The server's calls and their helpers. */
public final class ApiClient {

	public static void log(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	/** The address of an image of the given size (0 keeps the side free). */
	public static String getImageUrl(Context context, String url, int width, int height) {
		if (url == null || url.length() == 0) {
			return "";
		}
		if (!url.startsWith("http")) {
			url = AppConfig.getServerUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
	}

	static JsonNode get(Context context, String path, String params) throws IOException {
		return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + params + AppConfig.getCommonParams(context), 0, true, false);
	}

	/** The menu and the home page. */
	public static MenuResult getMenu(Context context) throws IOException {
		return new MenuResult(get(context, "/app/Menu", ""));
	}

	/** One page of action groups. */
	public static ActionGroupResult getActionGroups(Context context, String params, int page) throws IOException {
		return new ActionGroupResult(get(context, "/app/ActionGroups", "CurrentPage=" + page + params));
	}

	// ---- 03 lists


	// ---- 04 web


	// ---- 05 viewers


	// ---- 06 settings


	// ---- 07 account


	// ---- 08 user centre


	// ---- 09 coupons


	// ---- 10 pay
	/** Shows a message dialog with its title and icon. */
	public static void showAlert(android.app.Activity activity, String title, String message, int icon) {
		new android.app.AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3644810.R.string.ok, null).show();
	}

	/** Shows and returns a progress dialog. */
	public static android.app.Dialog showDialog(android.app.Activity activity, String title, String message, boolean cancelable) {
		android.app.ProgressDialog dialog = new android.app.ProgressDialog(activity);
		dialog.setTitle(title);
		dialog.setMessage(message);
		dialog.setCancelable(cancelable);
		dialog.show();
		return dialog;
	}

	/** The string that the payment channel needs for the order TID. */
	public static PayResponse getOrderPayInfo(Context context, long tid) throws IOException {
		return new PayResponse(get(context, "/weshop/order/WsOrderPay", "TID=" + tid));
	}


	// ---- 11 comments


	// ---- 12 details


	// ---- 13 around


	// ---- 14 maps


	// ---- 15 orders
	public static ShopCartList getShopCarts(Context context, String params) throws IOException {
		return new ShopCartList(get(context, "/weshop/order/WsCartList", params));
	}

	/** The cart; params may carry a change: ItemID and Quantity, or GroupID and LineID. */
	public static CartResult getOrderCart(Context context, String params) throws IOException {
		return new CartResult(get(context, "/weshop/order/WsCart", params));
	}

	public static SubmitOrderInfo getOrderSubmitInfo(Context context, String params) throws IOException {
		return new SubmitOrderInfo(get(context, "/weshop/order/WsOrderSubmit", params));
	}

	public static PriceResult getOrderPrice(Context context, OrderRequest request) throws IOException {
		return new PriceResult(get(context, "/weshop/order/WsOrderPrice", request.params + "&Quantity=" + request.quantity));
	}

	public static OrderCreateResult createOrder(Context context, String params) throws IOException {
		return new OrderCreateResult(get(context, "/weshop/order/WsOrderCreate", params));
	}

	public static OrderListResult getMyOrders(Context context, String params) throws IOException {
		return new OrderListResult(get(context, "/weshop/order/WsOrderList", params));
	}

	public static OrderDetailData loadOrderDetail(Context context, String params) throws IOException {
		return new OrderDetailData(get(context, "/weshop/order/WsOrderDetail", params));
	}

	/** An order's shipments (OrderID) or a shipment's steps (ShipID). */
	public static LogisticResult getLogistic(Context context, String params) throws IOException {
		return new LogisticResult(get(context, "/weshop/order/WsLogistic", params));
	}


	// ---- 16 addresses
	public static ReceiverAddressList getReceivers(Context context) throws IOException {
		return new ReceiverAddressList(get(context, "/weshop/user/WsReceiverList", ""));
	}

	/** Stores the changed address (its region, fields and default flag). */
	public static ApprovalResult modifyReceiver(Context context, ReceiverAddress receiver) throws IOException {
		return new ApprovalResult(get(context, "/weshop/user/WsReceiverModify", "ReceiverID=" + receiver.id + "&Province=" + receiver.provinceId + "&City=" + receiver.cityId
				+ "&District=" + receiver.districtId + "&postCode=" + java.net.URLEncoder.encode(receiver.postCode) + "&address=" + java.net.URLEncoder.encode(receiver.address)
				+ "&receiverName=" + java.net.URLEncoder.encode(receiver.receiverName) + "&mobileNumber=" + java.net.URLEncoder.encode(receiver.mobileNumber) + "&IsDefault=" + receiver.isDefault)
				.getObject("StatusInfo"));
	}


}
