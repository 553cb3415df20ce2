/*
 * Mutable payment settings with defaults of payType "1" and resultOk 1. The handler is null until
 * a caller assigns it.
 */
package unnamed;

import android.os.Handler;

/** How a payment screen pays: the channel, the handler of the channel's answer and the result it returns on success. */
public class PayConfig {

	public String payType = "1";

	public int resultOk = 1;

	public Handler handler;
}
