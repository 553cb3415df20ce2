/*
 * Binds OptionItem entries to the rows of an options list and sets what each row does when
 * clicked. getView fills in the title and picks an icon by resource name through
 * DensityUtil.getResourceId. It then attaches a click listener chosen by itemId and a touch
 * listener that knows the row position, and sets the list's rounded background. getItemId returns
 * each item's own itemId instead of its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.OptionListActivity;
import cn.zhui.client3644810.R;

import java.util.ArrayList;

public final class OptionAdapter extends BaseAdapter
{
    final OptionListActivity activity;
    ArrayList items;
    private LayoutInflater inflater;
    
    public OptionAdapter(final OptionListActivity activity, final Context context, final ArrayList items) {
        // The empty list is replaced two lines later by the caller's list, which the adapter holds
        // by reference.
        this.items = new ArrayList();
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    @Override
    public final int getCount() {
        return this.items.size();
    }
    
    @Override
    public final Object getItem(final int position) {
        return this.items.get(position);
    }
    
    @Override
    public final long getItemId(final int position) {
        return ((OptionItem)this.items.get(position)).itemId;
    }
    
    @Override
    public final View getView(final int position, View convertView, final ViewGroup viewGroup) {
        final OptionItem optionItem = (OptionItem)this.items.get(position);
        // A null entry skips all binding, and convertView is returned as it was passed in.
        if (optionItem != null) {
            OptionViewHolder tag;
            // Any tagged view is reused, so the cast relies on every tag in this list being an
            // OptionViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                tag = new OptionViewHolder(this);
                convertView = this.inflater.inflate(R.layout.list_option, null);
                tag.title = (TextView)convertView.findViewById(R.id.option_name_label);
                tag.icon = (ImageView)convertView.findViewById(R.id.option_icon);
                convertView.setTag(tag);
            }
            else {
                tag = (OptionViewHolder)convertView.getTag();
            }
            tag.title.setText(optionItem.text);
            // With numbered icons, position 0 maps to icon_menu0 and positions 1 to 5 skip one
            // number, e.g. position 1 gives icon_menu2 and position 5 gives icon_menu6; positions
            // above 5 get no icon set here.
            if (this.activity.numberedIcons) {
                switch (position) {
                    case 0: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + position));
                        break;
                    }
                    case 1: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    }
                    case 2: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    }
                    case 3: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    }
                    case 4: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    }
                    case 5: {
                        tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (position + 1)));
                        break;
                    }
                }
            }
            else {
                // Otherwise the name is icon_menu followed by the position, e.g. position 3 gives
                // icon_menu3.
                tag.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + position));
            }
            // ItemIds 1, 3, 5 and 7 each map to their own listener. Other ids set no click listener here.
            switch (optionItem.itemId) {
                case 1: {
                    convertView.setOnClickListener(new SettingsClickListener(this));
                    break;
                }
                case 3: {
                    convertView.setOnClickListener(new UpdateCheckClickListener(this));
                    break;
                }
                case 5: {
                    convertView.setOnClickListener(new SwitchAccountClickListener(this));
                    break;
                }
                case 7: {
                    convertView.setOnClickListener(new LogoutOptionClickListener(this));
                    break;
                }
            }
            // The touch listener is attached to every row, whatever its itemId, and is given the
            // row position.
            convertView.setOnTouchListener(new OptionTouchListener(this, position));
            // The list's background is set again each time a row is bound.
            this.activity.listView.setBackgroundResource(R.drawable.bproundbody);
        }
        return convertView;
    }
}
