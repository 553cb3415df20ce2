/*
 * Holds the new messages answer. Each message is built through Message's no-arg constructor and
 * then filled.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The answer of /app/NewMessages: the messages after the last one seen. */
public class MessageResult {

	public static class Message {

		/**
		 * Defaults to 0 when the message has no "id".
		 */
		public int id;

		public String title = "";

		public String content = "";
	}

	public ApprovalResult status = new ApprovalResult();

	public List<Message> messages = new ArrayList<Message>();

	/**
	 * Nested Message objects come from convert's no-arg constructor path, since Message has no
	 * JsonNode constructor.
	 */
	public MessageResult(JsonNode node) {
		node.fill(this);
	}
}
