/*
 * Worker that fetches the children of the tapped city and either opens the next picker level or
 * explains why it cannot. A failed status or an exception shows a warning dialog through
 * runOnUiThread, and a result without children shows a no-sub-city dialog. A result with children
 * starts a picker one level deeper under request code 60234. The progress dialog opened by
 * CityClickListener is dismissed on both the normal and the exception path.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopSelectCityView;

import java.util.ArrayList;

  final class CityLoadTask
    implements Runnable
  {
    private CityClickListener listener;

    CityLoadTask(CityClickListener listener)
    {
      this.listener = listener;
    }

    public final void run()
    {
      try
      {
        // The id of the tapped row is the parent whose children are requested.
        final CityListResult cityListResult = ApiClient.fetchCityList(WeShopSelectCityView.getActivity(this.listener.adapter.view), ((CityItem)this.listener.adapter.items.get(this.listener.position)).id);
        if (!cityListResult.status.success)
        {
          // dialogs have to be built on the UI thread
          WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable()
          {
            public void run()
            {
              new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view)).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(cityListResult.status.message).setNeutralButton(R.string.close, new CityErrorDialogListener(CityLoadTask.this)).show();
            }
          });
        }
        else if (cityListResult.hasChildren)
        {
          // The tapped city is pushed onto the shared chain only while the bundle is built and is
          // popped again afterwards, so this screen's chain ends as it began. Example: with chain
          // [A], tapping B makes it [A, B]; the new screen gets a copy of [A, B] and level plus
          // one, then B is removed and this screen holds [A] again.
          WeShopSelectCityView.getPreCity(this.listener.adapter.view).add(this.listener.adapter.items.get(this.listener.position));
          Intent intent = new Intent(WeShopSelectCityView.getActivity(this.listener.adapter.view), BaseActivity.class);
          Bundle bundle = new Bundle();
          // Prepending the chain puts the earlier picks at the top of the next list, which is why
          // the adapter tints the first rows as picked.
          cityListResult.cities.addAll(0, WeShopSelectCityView.getPreCity(this.listener.adapter.view));
          bundle.putSerializable("cityListInfo", cityListResult);
          bundle.putInt("level", WeShopSelectCityView.getLevel(this.listener.adapter.view) + 1);
          // The bundle gets its own copy, so the removal just below does not touch the list being
          // sent.
          bundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCity(this.listener.adapter.view).clone());
          WeShopSelectCityView.getPreCity(this.listener.adapter.view).remove(WeShopSelectCityView.getPreCity(this.listener.adapter.view).size() - 1);
          intent.putExtras(bundle);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 200005;
          intent.putExtra("ActionItem", actionItem);
          WeShopSelectCityView.getActivity(this.listener.adapter.view).startActivityForResult(intent, 60234);
        }
        else
        {
          WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable()
          {
            public void run()
            {
              new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view)).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.no_sub_city).setNeutralButton(R.string.close, new NoSubCityDialogListener(CityLoadTask.this)).show();
            }
          });
        }
        WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
      } catch (Exception exception) 
      {
        WeShopSelectCityView.getProgressDialog(this.listener.adapter.view).dismiss();
        // Any failure, including a network error, shows the server-unreachable warning rather than
        // a server message.
        exception.printStackTrace();
        WeShopSelectCityView.getActivity(this.listener.adapter.view).runOnUiThread(new Runnable()
        {
          public void run()
          {
            new AlertDialog.Builder(WeShopSelectCityView.getActivity(listener.adapter.view)).setIcon(R.drawable.ic_dialog).setTitle(R.string.app_warn).setMessage(R.string.error_server_unreachable).setNeutralButton(R.string.close, new CityErrorDialogListener(CityLoadTask.this)).show();
          }
        });
      }
    }
  }
