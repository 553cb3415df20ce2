/*
 * Navigates from the list view's activity back to the main activity when clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.main;
import cn.zhui.client3644810.view.CListView;

public final class MainNavClickListener implements View.OnClickListener
{
    private CListView listView;

   
    public MainNavClickListener(CListView listview)
    {
      
        listView = listview;
    }


	@Override
	public void onClick(View view) {

		Intent intent = new Intent(CListView.getActivity(listView), main.class);
		// An existing main instance is reused and the activities above it close.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// SINGLE_TOP is added after CLEAR_TOP, because setFlags replaces all flags and addFlags
		// keeps them.
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(listView).startActivity(intent);
		
	}
}
