/*
 * Handles payment result messages on the payment screen, acting only on message 1. It closes the
 * progress dialog and takes the text after "resultStatus=" up to and including the next closing
 * brace. If the parser reports code 1 for the stored pay info, it shows the response_weixin_pay
 * message; status {9000} finishes the screen with the OK result; any other status looks up a
 * matching alpay_error_ string. A failure while parsing falls back to showing the raw result text.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3644810.PaylistActivity;
import cn.zhui.client3644810.R;

/**
 * 接收支付结果的处理器
 * 
 * 
 */
public final class PayResultHandler extends Handler {
	/**
	 * 活动对象
	 */
	private PaylistActivity activity;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            PaylistActivity
	 */
	public PayResultHandler(PaylistActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理支付结果消息
	 * 
	 * @param msg
	 *            Message
	 */
	public final void handleMessage(Message msg) {
		try {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case 1: {
				activity.dismissProgress();

				try {
					String resultStatus;

					int i = strRet.indexOf("resultStatus=");
					i += "resultStatus=".length();
					int j = strRet.indexOf("}", i);
					// The substring keeps both braces, so "resultStatus={4000};" yields "{4000}".
					resultStatus = strRet.substring(i, j + 1);
					PayResultParser resultParser = new PayResultParser(strRet);
					if (resultParser.getResultCode(PaylistActivity.getPayResponse(activity).payInfo) == 1) {
						ApiClient.showAlert(activity, activity.getString(R.string.pay_result),
								activity.getResources().getString(R.string.response_weixin_pay), android.R.drawable.ic_dialog_alert);
					} else if (resultStatus.equals("{9000}")) {
						// Status {9000} ends the screen with the configured OK result code.
						activity.setResult(activity.payConfig.resultOk);
						activity.finish();
					} else {
						// 根据返回状态码查找对应的错误提示
						String errorMsg = activity.getString(activity.getResources().getIdentifier("alpay_error_" + resultStatus.substring(1, resultStatus.length() - 1), "string", activity.getPackageName()));

						// errorMsg is built from alpay_error_ plus the status without braces, e.g.
						// {4000} becomes alpay_error_4000. If no such resource exists, getString
						// throws and the catch shows the raw text.
						ApiClient.showAlert(activity, activity.getString(R.string.pay_result), errorMsg, R.drawable.erroricon);
					}
				} catch (Exception e) {
					e.printStackTrace();
					ApiClient.showAlert(activity, activity.getString(R.string.pay_result), strRet, R.drawable.erroricon);
				}
				break;
			}
			default:
				break;
			}
			// Exceptions outside the inner fallback, including in this call, are only printed.
			super.handleMessage(msg);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
