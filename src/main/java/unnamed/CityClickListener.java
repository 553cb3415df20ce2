/*
 * Decides what a tap on a city row does by comparing its position with the picker's level. Rows at
 * or past the level are choices: below level 2 their children are fetched on a worker thread, and
 * at level 2 the pick ends the picker with result 10000 and the chain of picked cities. Rows 0 and
 * 1 below the level close the screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client3644810.view.WeShopSelectCityView;

  final class CityClickListener
    implements View.OnClickListener
  {
    final int position;
    final CityAdapter adapter;

    CityClickListener(CityAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    public final void onClick(View view)
    {
      WeShopSelectCityView.getProgressDialog(adapter.view).show();
      // Example: at level 1, tapping row 3 starts CityLoadTask; at level 2 the same tap adds the
      // city to the chain and returns it.
      if (this.position >= WeShopSelectCityView.getLevel(adapter.view))
      {
        if (WeShopSelectCityView.getLevel(adapter.view) < 2)
        {
          new Thread(new CityLoadTask(this)).start();
          return; // CityLoadTask closes the progress dialog when the list has loaded
        }
        else
        {
          WeShopSelectCityView.getPreCity(adapter.view).add(adapter.items.get(this.position));
          Intent intent = new Intent();
          Bundle bundle = new Bundle();
          bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCity(adapter.view));
          intent.putExtras(bundle);
          WeShopSelectCityView.getActivity(adapter.view).setResult(10000, intent);
          WeShopSelectCityView.getActivity(adapter.view).finish();
        }
      }
      else if (this.position == 1)
      {
        WeShopSelectCityView.getActivity(adapter.view).finish();
      }
      else if (this.position == 0)
      {
        // Only at level 2 does row 0 set result 10001, which SelectCityResultListener answers by
        // finishing the screen below as well.
        if (WeShopSelectCityView.getLevel(adapter.view) == 2)
          WeShopSelectCityView.getActivity(adapter.view).setResult(10001);
        WeShopSelectCityView.getActivity(adapter.view).finish();
      }
      WeShopSelectCityView.getProgressDialog(adapter.view).dismiss();
    }
  }
