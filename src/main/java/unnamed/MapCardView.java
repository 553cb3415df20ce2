/*
 * Inflates the map card layout, hands its image, text and call-container views to
 * MapCardActivity's binders, then calls initCard.
 */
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

    public MapCardView(MapCardActivity cardActivity, Context context)
    {
        super(context);
        inflate(context, R.layout.map_card, this);
        MapCardActivity.bindImageView(cardActivity, (ImageView)findViewById(R.id.mapcard_image));
        MapCardActivity.bindTitleView(cardActivity, (TextView)findViewById(R.id.mapcard_title));
        MapCardActivity.bindAddressView(cardActivity, (TextView)findViewById(R.id.mapcard_address));
        MapCardActivity.bindHoursView(cardActivity, (TextView)findViewById(R.id.mapcard_hours));
        MapCardActivity.bindPhoneView(cardActivity, (TextView)findViewById(R.id.mapcard_phone));
        MapCardActivity.bindCallContainer(cardActivity, (RelativeLayout)findViewById(R.id.mapcard_call));
        // Runs after all six bind calls, so the views are already set on the activity when
        // initCard executes.
        MapCardActivity.initCard(cardActivity);
    }
}
