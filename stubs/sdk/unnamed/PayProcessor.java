package unnamed;

import android.app.Activity;
import android.os.Message;

/**
 * Stand-in for the payment SDK's pay call (the SDK is not to be had). It answers the config's
 * handler with message `what` and "resultStatus={6001}" (cancelled by the user), unless a test
 * has called answerPaidOnce(), which makes the next answer {9000} (paid). Nothing else sets it.
 */
public final class PayProcessor {

	private static boolean paidOnce;

	/** For tests only: the next payment answers paid. */
	public static void answerPaidOnce() {
		paidOnce = true;
	}

	public boolean pay(String orderInfo, PayConfig config, int what, Activity activity) {
		String status = paidOnce ? "9000" : "6001";
		paidOnce = false;
		Message message = config.handler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={" + orderInfo + "}");
		config.handler.sendMessage(message);
		return true;
	}
}
