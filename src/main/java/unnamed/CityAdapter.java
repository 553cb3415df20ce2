/*
 * Feeds the city picker list: each row shows a city name, and its background depends on the
 * picker's level and the row's position. Every bound row gets a touch listener for the pressed
 * colour and a click listener that decides what a tap does, both keyed by position. Rows whose
 * position is below the level are tinted as picked, matching CityLoadTask, which puts earlier
 * picks at the top of the next level's list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityAdapter extends BaseAdapter
{
  private LayoutInflater inflater;
  /**
   * Holds CityItem objects; the constructor replaces this empty list with the caller's list
   * itself, without copying it.
   */
  public ArrayList items = new ArrayList();
  final WeShopSelectCityView view;

  public CityAdapter(WeShopSelectCityView view, Context context, ArrayList items)
  {
    this.view = view;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    CityItem cityItem = (CityItem)this.items.get(position);
    if (cityItem != null)
    {
      CityViewHolder viewHolder;
      // A recycled row is reused only when its tag is a CityViewHolder; otherwise a fresh row is
      // inflated, so a row tagged with anything else is never cast.
      if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof CityViewHolder)))
      {
        viewHolder = new CityViewHolder(this, (byte) 0);
        convertView = this.inflater.inflate(R.layout.city_row, null);
        viewHolder.nameView = ((TextView)convertView.findViewById(R.id.city_name));
        convertView.setTag(viewHolder);
      }
      else
      {
        viewHolder = (CityViewHolder)convertView.getTag();
      }
      // Either branch sets the text, so a recycled row never keeps the previous city's name.
      if (!cityItem.name.equals(""))
        viewHolder.nameView.setText(cityItem.name);
      else
        viewHolder.nameView.setText("");
      // New listeners are made on every bind because the position they capture changes when a row
      // is recycled.
      convertView.setOnTouchListener(new CityTouchListener(this, position));
      // Example: at level 2, row 0 gets the picked colour, row 1 a half-transparent version of it,
      // and rows from 2 on the normal colour; any level other than 1 or 2 paints every row normal.
      switch (WeShopSelectCityView.getLevel(this.view))
      {
      case 1:
        if (position == 0)
          convertView.setBackgroundResource(R.color.city_row_picked);
        else
          convertView.setBackgroundResource(R.color.city_row_normal);
        break;
      case 2:
        if (position == 0)
          convertView.setBackgroundResource(R.color.city_row_picked);
        else if (position == 1)
          // "#7f" alpha makes the highlight colour half transparent
          convertView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.view).getString(R.color.city_row_picked).replace("#ff", "#7f")));
        else
          convertView.setBackgroundResource(R.color.city_row_normal);
        break;
      default:
        convertView.setBackgroundResource(R.color.city_row_normal);
        break;
      }
      convertView.setOnClickListener(new CityClickListener(this, position));
    }
    return convertView;
  }
}
