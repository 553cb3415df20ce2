/*
 * Builds the address form from the starting activity's intent. The IsModify flag and any
 * ReceiverInfo address come from the intent, and every field is seeded from that address. The
 * region row's three texts, the four edit fields and the default box are created in that order.
 * The fields are package-private while the click and result listeners that receive this view live
 * in another package, so the static getters are their only way to read the form and to update the
 * region texts and cityList.
 */
package cn.zhui.client3644810.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.AddressAddMessageOkListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddress;
import unnamed.ReceiverAddressAddClickListener;
import unnamed.ReceiverAddressCityResultListener;
import unnamed.ReceiverAddressSaveClickListener;

/**
 * The address editor (action 213): region, address, name, mobile, post code and default. With
 * "IsModify" it changes the "ReceiverInfo" address, else it adds one. The region row opens the
 * city picker (200005); its pick (province, city, district) comes back to
 * ReceiverAddressCityResultListener, the activity's resultListener.
 */
public class WeShopReceiverAddressAddView extends LinearLayout {

	public Dialog loadingDialog;

	final BaseActivity activity;

	final Handler handler = new Handler();

	final boolean modify;

	final ReceiverAddress receiver;

	final TextView provinceText;

	final TextView cityText;

	final TextView districtText;

	final EditText addressEdit;

	final EditText nameEdit;

	final EditText mobileEdit;

	final EditText postCodeEdit;

	final CheckBox defaultBox;

	/** The picker's last pick: province, city, district. */
	java.util.ArrayList cityList;

	public WeShopReceiverAddressAddView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		this.loadingDialog = LoadingDialog.create(activity);
		// Defaults to false, so a missing extra means adding a new address.
		this.modify = activity.getIntent().getBooleanExtra("IsModify", false);
		ReceiverAddress given = (ReceiverAddress) activity.getIntent().getSerializableExtra("ReceiverInfo");
		// A missing ReceiverInfo yields a fresh ReceiverAddress, so the reads below never see a
		// null address.
		this.receiver = given != null ? given : new ReceiverAddress();
		LinearLayout region = new LinearLayout(activity);
		region.setId(R.id.ReceiverRegion);
		this.provinceText = text(region, this.receiver.province);
		this.cityText = text(region, this.receiver.city);
		this.districtText = text(region, this.receiver.district);
		// Set on the row rather than on each text, so the three region texts share one tap target.
		region.setOnClickListener(new ReceiverAddressAddClickListener(this));
		addView(region);
		// Replaces the activity's previous listener, so picker results reach this view while it is
		// shown.
		activity.resultListener = new ReceiverAddressCityResultListener(this);
		// edit appends each field to this layout as it is made, so these calls fix the on-screen
		// order.
		this.addressEdit = edit(R.id.ReceiverAddressEdit, R.string.ReceiverAddressHintAddress, this.receiver.address);
		this.nameEdit = edit(R.id.ReceiverNameEdit, R.string.ReceiverAddressHintName, this.receiver.receiverName);
		this.mobileEdit = edit(R.id.ReceiverMobileEdit, R.string.weshop_hint_phone, this.receiver.mobileNumber);
		this.postCodeEdit = edit(R.id.ReceiverPostCodeEdit, R.string.ReceiverAddressHintPostCode, this.receiver.postCode);
		this.defaultBox = new CheckBox(activity);
		this.defaultBox.setText(R.string.ReceiverAddressDefault);
		this.defaultBox.setChecked(this.receiver.isDefault);
		addView(this.defaultBox);
		Button save = new Button(activity);
		save.setId(R.id.ReceiverSave);
		save.setText(R.string.ReceiverAddressSave);
		save.setOnClickListener(new ReceiverAddressSaveClickListener(this));
		addView(save);
	}

	/**
	 * Adds the text to the given row, not to this view, and returns it so the region can be
	 * updated later.
	 */
	private TextView text(LinearLayout row, String value) {
		TextView text = new TextView(getContext());
		text.setText(value);
		row.addView(text);
		return text;
	}

	/**
	 * Unlike text, appends to this view itself; the id also lets Android save and restore the
	 * typed text.
	 */
	private EditText edit(int id, int hint, String value) {
		EditText edit = new EditText(getContext());
		edit.setId(id);
		edit.setHint(hint);
		edit.setText(value);
		addView(edit);
		return edit;
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
		return view.activity;
	}

	public static Handler getMainHandler(WeShopReceiverAddressAddView view) {
		return view.handler;
	}

	public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setMessage(message).setPositiveButton(R.string.ok, new AddressAddMessageOkListener(view)).show();
	}

	public static java.util.ArrayList getCityList(WeShopReceiverAddressAddView view) {
		return view.cityList;
	}

	public static void setCityList(WeShopReceiverAddressAddView view, java.util.ArrayList cityList) {
		view.cityList = cityList;
	}

	public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
		return view.provinceText;
	}

	public static TextView getCityText(WeShopReceiverAddressAddView view) {
		return view.cityText;
	}

	public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
		return view.districtText;
	}

	public static ReceiverAddress getReceiver(WeShopReceiverAddressAddView view) {
		return view.receiver;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView view) {
		return view.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView view) {
		return view.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView view) {
		return view.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView view) {
		return view.postCodeEdit;
	}

	public static boolean getIsDefault(WeShopReceiverAddressAddView view) {
		// Reads the box at call time, so it gives the user's latest tick rather than the address's
		// original isDefault.
		return view.defaultBox.isChecked();
	}

	public static boolean isModify(WeShopReceiverAddressAddView view) {
		// Fixed at construction from the intent.
		return view.modify;
	}
}
