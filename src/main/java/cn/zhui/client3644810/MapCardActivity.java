/*
 * Reads a MapItem from the "mapitem" extra, or uses an empty one, and adds a MapCardView to the
 * touch layer inherited from BaseActivity. The bind methods store the card's child views. initCard
 * posts a MapCardUpdateTask onto the touch layer, and that task can read the item, the stored
 * views and the card size through the static getters. The stored views are null until their bind
 * method has run.
 */
package cn.zhui.client3644810;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardUpdateTask;
import unnamed.MapCardView;
import unnamed.MapItem;

/** The card of a place of a map: its image, title, address, hours and phone (extra "mapitem"). */
public class MapCardActivity extends BaseActivity {

	private MapItem cardInfo;

	private ImageView imageView;

	private TextView titleView;

	private TextView addressView;

	private TextView hoursView;

	private TextView phoneView;

	private RelativeLayout callContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cardInfo = (MapItem) getIntent().getSerializableExtra("mapitem");
		// The fallback means getCardInfo never returns null.
		if (cardInfo == null) {
			cardInfo = new MapItem();
		}
		this.touchLayer.addView(new MapCardView(this, this));
	}

	/**
	 * The subtitle is ignored; only the title reaches the action bar.
	 */
	public void showTitle(String title, String subtitle) {
		setActionBarTitle(title);
	}

	public static void bindImageView(MapCardActivity a, ImageView view) {
		a.imageView = view;
	}

	public static void bindTitleView(MapCardActivity a, TextView view) {
		a.titleView = view;
	}

	public static void bindAddressView(MapCardActivity a, TextView view) {
		a.addressView = view;
	}

	public static void bindHoursView(MapCardActivity a, TextView view) {
		a.hoursView = view;
	}

	public static void bindPhoneView(MapCardActivity a, TextView view) {
		a.phoneView = view;
	}

	public static void bindCallContainer(MapCardActivity a, RelativeLayout view) {
		a.callContainer = view;
	}

	public static void initCard(MapCardActivity a) {
		// post makes the task run later on the UI thread instead of inside the current call.
		a.touchLayer.post(new MapCardUpdateTask(a));
	}

	public static MapItem getCardInfo(MapCardActivity a) {
		return a.cardInfo;
	}

	public static int getCardWidth(MapCardActivity a) {
		return a.screenWidth;
	}

	/**
	 * The card is as wide as the screen and half as tall; for example, 720 pixels wide gives 360
	 * high, and an odd width loses its remainder in the integer division.
	 */
	public static int getCardHeight(MapCardActivity a) {
		return a.screenWidth / 2;
	}

	public static ImageView getImageView(MapCardActivity a) {
		return a.imageView;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.titleView;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static TextView getHoursView(MapCardActivity a) {
		return a.hoursView;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static RelativeLayout getCallButton(MapCardActivity a) {
		return a.callContainer;
	}
}
