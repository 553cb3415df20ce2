/*
 * Builds a vertical login form: a phone field, a code field, a button to send the code, a login
 * button and two text links. The helpers field, button and link each create one view, give it an
 * id and label, and append it, so the order of calls in the constructor is the on-screen order.
 * All behaviour lives in listener classes that are given this view. The static accessors hand
 * those listeners the fields, the activity, the input method service and a handler, and
 * showMessage raises a warning dialog whose OK listener also gets the view.
 */
package cn.zhui.client3644810.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.LoginMessageOkListener;
import unnamed.PhoneCodeClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.WeShopLoginClickListener;

/** Login with the phone number and a code sent to it. */
public class WeShopLoginView extends LinearLayout {

	private final BaseActivity activity;

	/**
	 * Created with the constructing thread's looper, so runnables posted from other threads run
	 * there.
	 */
	private final Handler uiHandler = new Handler();

	private final EditText phone;

	private final EditText code;

	private final Button sendCode;

	public WeShopLoginView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		// Phone input type for the number, plain digits for the code.
		this.phone = field(R.id.weshop_phone, R.string.weshop_hint_phone, InputType.TYPE_CLASS_PHONE);
		this.code = field(R.id.weshop_code, R.string.weshop_hint_code, InputType.TYPE_CLASS_NUMBER);
		this.sendCode = button(R.id.weshop_send_code, R.string.weshop_get_code);
		this.sendCode.setOnClickListener(new PhoneCodeClickListener(this));
		// Only the send-code button is kept in a field, so the login button and links have no
		// accessors.
		button(R.id.weshop_login, R.string.str_loginpage).setOnClickListener(new WeShopLoginClickListener(this));
		link(R.id.weshop_primary_link, R.string.weshop_forgot_password).setOnClickListener(new PrimaryLinkClickListener(this));
		link(R.id.weshop_secondary_link, R.string.weshop_help).setOnClickListener(new SecondaryLinkClickListener(this));
	}

	private EditText field(int id, int hint, int type) {
		EditText text = new EditText(this.activity);
		text.setId(id);
		text.setHint(hint);
		text.setInputType(type);
		addView(text);
		return text;
	}

	private Button button(int id, int label) {
		Button button = new Button(this.activity);
		button.setId(id);
		button.setText(label);
		addView(button);
		return button;
	}

	private TextView link(int id, int label) {
		TextView link = new TextView(this.activity);
		link.setId(id);
		link.setText(label);
		addView(link);
		return link;
	}

	public static BaseActivity getActivity(WeShopLoginView view) {
		return view.activity;
	}

	public static Button getSendCodeButton(WeShopLoginView view) {
		return view.sendCode;
	}

	public static EditText getPhoneEditText(WeShopLoginView view) {
		return view.phone;
	}

	public static EditText getCodeEditText(WeShopLoginView view) {
		return view.code;
	}

	public static InputMethodManager getInputMethodManager(WeShopLoginView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static Handler getUiHandler(WeShopLoginView view) {
		return view.uiHandler;
	}

	public static void showMessage(WeShopLoginView view, Activity activity, String message) {
		// The dialog is titled with the warning string and shows message as its body.
		new AlertDialog.Builder(activity).setTitle(R.string.app_warn).setMessage(message).setPositiveButton(R.string.ok, new LoginMessageOkListener(view)).show();
	}
}
