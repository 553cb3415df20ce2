package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.MapCardActivity;
import cn.zhui.client3644810.R;

public final class MapCardView extends LinearLayout
{

    public MapCardView(MapCardActivity mapcardactivity, Context context)
    {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.bindImageView(mapcardactivity, (ImageView)findViewById(R.id.mapcard_image));
        MapCardActivity.bindTitleView(mapcardactivity, (TextView)findViewById(R.id.mapcard_title));
        MapCardActivity.bindAddressView(mapcardactivity, (TextView)findViewById(R.id.mapcard_address));
        MapCardActivity.bindHoursView(mapcardactivity, (TextView)findViewById(R.id.mapcard_hours));
        MapCardActivity.bindPhoneView(mapcardactivity, (TextView)findViewById(R.id.mapcard_phone));
        MapCardActivity.bindCallContainer(mapcardactivity, (RelativeLayout)findViewById(R.id.mapcard_call));
        MapCardActivity.initCard(mapcardactivity);
    }
}
