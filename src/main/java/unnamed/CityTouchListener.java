/*
 * Gives a city row touch feedback: the pressed colour while the finger is down and, on any later
 * non-move action, the background for its level and position. It changes colours only, leaving
 * taps to CityClickListener.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopSelectCityView;

  final class CityTouchListener
    implements View.OnTouchListener
  {
    private int position;
    private CityAdapter adapter;

    CityTouchListener(CityAdapter adapter, int position)
    {
      this.adapter = adapter;
      this.position = position;
    }

    /**
     * ACTION_DOWN shows the pressed colour and ACTION_MOVE is ignored. Any other action
     * restores the colour used for this level and position. Returning false
     * lets the click listener still fire.
     */
    public final boolean onTouch(View view, MotionEvent event)
    {
      if (event.getAction() == MotionEvent.ACTION_DOWN)
      {
        view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
      }
      else if (event.getAction() != MotionEvent.ACTION_MOVE)
      {
        // Restored colours follow the adapter's level-and-position rule, with unpicked rows set to
        // plain white.
        switch (WeShopSelectCityView.getLevel(this.adapter.view))
        {
        case 1:
          if (this.position == 0)
            view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_picked)));
          else
            view.setBackgroundColor(Color.WHITE);
          break;
        case 2:
          if (this.position == 0)
            view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_picked)));
          else if (this.position == 1)
            view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_picked).replace("#ff", "#7f")));
          else
            view.setBackgroundColor(Color.WHITE);
          break;
        default:
          view.setBackgroundColor(Color.WHITE);
          break;
        }
      }
      return false;
    }
  }
