package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3644810.MapCardActivity;

public final class MapCardView extends LinearLayout
{

    public MapCardView(MapCardActivity mapcardactivity, Context context)
    {
        super(context);
        inflate(context, 2130903109, this);
        MapCardActivity.bindImageView(mapcardactivity, (ImageView)findViewById(2131362080));
        MapCardActivity.bindTitleView(mapcardactivity, (TextView)findViewById(2131362008));
        MapCardActivity.bindAddressView(mapcardactivity, (TextView)findViewById(2131362085));
        MapCardActivity.bindHoursView(mapcardactivity, (TextView)findViewById(2131362083));
        MapCardActivity.bindPhoneView(mapcardactivity, (TextView)findViewById(2131362089));
        MapCardActivity.bindCallContainer(mapcardactivity, (RelativeLayout)findViewById(2131362087));
        MapCardActivity.initCard(mapcardactivity);
    }
}
