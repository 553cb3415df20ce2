/*
 * Requests payment data for an action item in the background and stores the response on the
 * payment activity, then continues on the main thread according to pay type. Type 1 runs
 * PayProcessor and, when that returns true, swaps the progress dialog for a pay_loading one. Type
 * 2 closes the progress dialog, runs PayChecker on the order id, and asks the user to confirm or
 * cancel when the check returns nonzero. A failed request closes the progress dialog and shows an
 * unknown_error toast; an exception in the type-specific steps only shows that toast.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3644810.PaylistActivity;
import cn.zhui.client3644810.R;

public final class PayRequestTask extends AsyncTask {
	/**
	 * 支付Activity
	 */
	final PaylistActivity activity;
	/**
	 * 支付请求项
	 */
	private ActionItem request;
	/**
	 * 调用页的Context
	 */
	private Context context;
	/**
	 * 支付通道代码
	 */
	private int payType;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            PaylistActivity
	 * @param request
	 *            请求项
	 * @param context
	 *            调用页Context
	 * @param payType
	 *            支付通道代码
	 */
	public PayRequestTask(PaylistActivity activity, ActionItem request, Context context, int payType) {
		this.activity = activity;
		this.request = request;
		this.context = context;
		this.payType = payType;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// Runs on the background thread, and the Boolean returned by doPay is handed to
		// onPostExecute on the main thread.
		return doPay();
	}

	@Override
	protected void onPostExecute(Object result) {
		Boolean isOk = (Boolean) result;
		if (isOk) {
			try {
				// Any other pay type code does nothing after a successful request, so the progress
				// dialog stays open.
				switch (payType) {
				case 1:
					PayProcessor processor = new PayProcessor();
					// isOk is overwritten with PayProcessor's result, so only a true result
					// replaces the progress dialog.
					isOk = processor.pay(PaylistActivity.getPayResponse(activity).orderId, PaylistActivity.getPayConfig(activity),
							1, activity);
					if (isOk) {
						activity.dismissProgress();
						PaylistActivity.setProgressDialog(activity, ApiClient.showDialog(activity, null,
								activity.getString(R.string.pay_loading), false));
					}
					break;
				case 2:
					activity.dismissProgress();
					String paynum = PaylistActivity.getPayResponse(activity).orderId;
					int _UnionPayChecking = PayChecker.check(activity, null, null, paynum, "00");
					if (_UnionPayChecking != 0) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setIcon(R.drawable.icon_tips).setTitle(R.string.pay_result).setMessage(R.string.pay_hintmsg_ysp)
								.setPositiveButton(R.string.pay_check_confirm, new PayPositiveClickListener(this)).setNegativeButton(
										R.string.pay_check_cancel, new PayNegativeClickListener(this));
						builder.create().show();
					}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
			}
		} else {
			activity.dismissProgress();
			Toast.makeText(activity, R.string.unknown_error, Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	/**
	 * 支付
	 * 
	 * @return boolean
	 */
	private Boolean doPay() {
		try {
			// zidExtra follows zid with no separator, so zid 3 and zidExtra "a" give ZID=3a.
			String getParameter = "?ActionID=" + request.actionId + "&SourceID=" + request.sourceId + "&ZID=" + request.zid
					+ request.zidExtra + "&PayType=" + payType + "&UIControl=" + request.uiControl;

			// The request's serverId chooses the server address, and the common parameters come
			// last.
			String url = AppConfig.getServerUrl(context, request.serverId) + "/pay/PayGet." + AppConfig.pageExtension + getParameter
					+ AppConfig.getCommonParams(context);

			// The request's timeout is passed through, and a negative timeout turns the fourth
			// argument false.
			PayResponse _PayResponseInfo = new PayResponse(HttpClient.request(context, url, request.timeout, request.timeout >= 0, false));

			PaylistActivity.setPayResponse(activity, _PayResponseInfo);

			// Success is read back from the response just stored, so onPostExecute judges the same
			// response the activity now holds.
			return PaylistActivity.getPayResponse(activity).result.success;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached only when building, sending or parsing the request threw.
		return false;
	}
}
