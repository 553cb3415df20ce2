/*
 * Fills the map card from the card info held by the activity. It starts the shop image load sized
 * to the card, sets the title, address, hours and phone text, wires the call button to a
 * DialClickListener and shows the title. Because it sets views, it must run on the UI thread after
 * MapCardView has bound them.
 */
package unnamed;

import cn.zhui.client3644810.MapCardActivity;

public final class MapCardUpdateTask
    implements Runnable
{

    public MapCardUpdateTask(MapCardActivity cardActivity)
    {
        activity = cardActivity;
    }

    public final void run()
    {
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, MapCardActivity.getCardInfo(activity).shopId, MapCardActivity.getCardWidth(activity), MapCardActivity.getCardHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, MapCardActivity.getCardWidth(activity), MapCardActivity.getCardHeight(activity), null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
        MapCardActivity.getHoursView(activity).setText(MapCardActivity.getCardInfo(activity).hours);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        MapCardActivity.getCallButton(activity).setOnClickListener(new DialClickListener(this));
        activity.showTitle(MapCardActivity.getCardInfo(activity).title, null);
    }

    /**
     * DialClickListener reads this field to get the phone number and to start the dialer.
     */
    final MapCardActivity activity;
}
