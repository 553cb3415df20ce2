package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.CListGridView;

final  class GridCardClickListener implements android.view.View.OnClickListener{
	private GridCardAdapter adapter;
	private CardItem card;
	
	
	GridCardClickListener(GridCardAdapter gridCardAdapter,CardItem cardItem) {
		
		 adapter = gridCardAdapter;
		 card= cardItem;
	}

	@Override
	public void onClick(View v) {
		// Page 1 makes the refresh build a fresh adapter instead of appending, and the card's action
		// parameter becomes the fetch's.
		CListGridView.setPage(adapter.gridView, 1);
		CListGridView.getParams(adapter.gridView).actionParam = card.actionParam;
		// Reload makes the refresh clear the old items and cards before adding the new ones.
		CListGridView.setReload(adapter.gridView, true);
        CListGridView.getProgressDialog(adapter.gridView).show();
        new Thread(CListGridView.getFetchRunnable(adapter.gridView)).start();
	}
	
}
