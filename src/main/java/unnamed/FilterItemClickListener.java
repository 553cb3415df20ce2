/*
 * Marks the tapped filter action as the grid view's selected action, then asks the grid view to
 * reload its data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListGridView;

final class FilterItemClickListener implements android.view.View.OnClickListener{
	private FilterItemAdapter adapter;
	private ActionItem item;

	FilterItemClickListener(FilterItemAdapter filterItemAdapter,
			ActionItem action) {
		
		 adapter = filterItemAdapter;
		 item = action;
	}

	@Override
	public void onClick(View view) {
		CListGridView.setSelectedAction(adapter.gridView, item);
		CListGridView.reloadData(adapter.gridView);
	}

}
