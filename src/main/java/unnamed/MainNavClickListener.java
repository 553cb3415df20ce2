package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3644810.main;
import cn.zhui.client3644810.view.CListView;

/**
 * Returns to the main activity.
 */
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
		// 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 0x20000000 is FLAG_ACTIVITY_SINGLE_TOP, so an
		// existing main instance is reused and the activities above it close.
		intent.setFlags(67108864);
		intent.addFlags(0x20000000);
		CListView.getActivity(listView).startActivity(intent);
		
	}
}
