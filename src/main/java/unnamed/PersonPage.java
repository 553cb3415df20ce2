/*
 * Holder for a person's page answer. Info and its lines list start non-null and empty, so readers
 * can iterate without null checks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A person's page: its title and lines. */
public class PersonPage {

	public ApprovalResult status = new ApprovalResult();

	public Info info = new Info();

	public static class Info {

		public String title = "";

		public List<String> lines = new ArrayList<String>();
	}
}
