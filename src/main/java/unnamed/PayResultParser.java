/*
 * Pulls the resultStatus value out of a channel's answer string once, in the constructor, and maps
 * it to a code on request.
 */
package unnamed;

/**
 * Reads a payment channel's answer, "resultStatus={9000};memo={...};result={...}". Code 1 means
 * the channel is still processing the payment (status 8000), 0 anything else.
 */
public final class PayResultParser {

	private final String status;

	public PayResultParser(String answer) {
		int start = answer.indexOf("resultStatus={");
		// Looks for '}' only after the marker. Without the marker, start and end are both -1, so
		// status becomes "" and the code is 0.
		int end = start < 0 ? -1 : answer.indexOf('}', start);
		// The value starts after the 14-character marker. For example,
		// "resultStatus={8000};memo={}" yields "8000".
		this.status = end < 0 ? "" : answer.substring(start + "resultStatus={".length(), end);
	}

	/** 1 while the payment (named by what) is being processed, else 0. */
	public int getResultCode(String what) {
		ApiClient.log("ZhuiDebug", "pay " + what + ": " + this.status);
		return "8000".equals(this.status) ? 1 : 0;
	}
}
