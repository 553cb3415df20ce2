/*
 * Starts loading the next list page when scrolling reaches the end of the list.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListView;

public final class ScrollLoadListener implements ScrollCallback
{

	   
		public ScrollLoadListener(CListView listview) {
			listView = listview;
		}

		
		private CListView listView;
	   
	   

		@Override
		public void onScroll(int firstVisibleItem, int visibleItemCount,
				int totalItemCount) {
			// Only lists with more rows than are visible can trigger a load.
			if (visibleItemCount < totalItemCount) {

				// For example, 10 visible rows of 30 reach the end at first row 20. That row is
				// stored, so further scroll events at 20 start nothing new.
				if (firstVisibleItem + visibleItemCount == totalItemCount
						&& firstVisibleItem != CListView.getLastFirstItem(listView)) {
					CListView.setLastFirstItem(listView, firstVisibleItem);
					// A load starts only while the page is below the page count and no load is
					// already running.
					if (CListView.getPage(listView) < CListView.getPageCount(listView)
							&& !CListView.isLoading(listView)) {
						CListView.setReload(listView, false);
						CListView.prepareNextPage(listView);
						CListView.getFooterView(listView).setVisibility(View.VISIBLE);
						new Thread(CListView.getLoadRunnable(listView)).start();
					}
				}
			}
			
		}
}
