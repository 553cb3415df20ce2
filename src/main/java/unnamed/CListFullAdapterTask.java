/*
 * Runs on the view's handler after CListFullLoadTask gets a result whose status is not a success.
 * It shows that status on the view, then replaces the list's adapter with a one-row list that
 * holds the status message.
 */
package unnamed;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullAdapterTask implements Runnable {
	
	private CListFullLoadTask owner;

	private ApprovalResult item;

	private String text;

	/**
	 * The third argument is the message text for the single row; the loader passes the status
	 * message here.
	 */
	CListFullAdapterTask(CListFullLoadTask parent, ApprovalResult item,String notReally){

		this.owner = parent;
		this.item = item;
		this.text = notReally;
	}

	@Override
	public final void run() {

		this.owner.view.showApproval(this.item);

		// Builds one map under the key "text"; the from and to arrays given to MapListAdapter bind
		// that key to R.id.simple_text.
		ArrayList<HashMap<String, String>> temp = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("text", this.text);
		temp.add(map);

		MapListAdapter adapter = new MapListAdapter(CListFullView.getContext(this.owner.view), temp, R.layout.component_listitem_simple, new String[] { "text" },
				new int[] { R.id.simple_text});
		
		CListFullView.getListView(this.owner.view).setAdapter(adapter);													
	}
}
