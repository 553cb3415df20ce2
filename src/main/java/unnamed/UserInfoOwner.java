/*
 * Builds the user info layout in code: one name line and one button, both chosen by whether
 * AppConfig.loginToken is non-empty. When logged in, it shows the saved user name and a logout
 * button. Otherwise it shows the not-logged-in text and a login-page button.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.UserInfoActivity;

/** The user info screen: the stored user name and the logout (or login) button. */
public final class UserInfoOwner extends LinearLayout {

	final UserInfoActivity activity;

	public UserInfoOwner(UserInfoActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		activity.setTitle(R.string.str_my_info);
		// loginToken must be non-null. It is read again below as the listener's login id, so the
		// button label and the dialog choice agree.
		boolean in = AppConfig.loginToken.length() > 0;
		TextView name = new TextView(activity);
		name.setId(R.id.user_name);
		name.setText(in ? activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "") : activity.getString(R.string.str_not_logged_in));
		addView(name);
		Button button = new Button(activity);
		button.setId(R.id.logout_button);
		button.setText(in ? R.string.str_logout : R.string.str_loginpage);
		button.setOnClickListener(new UserInfoLogoutClickListener(this, activity, AppConfig.loginToken));
		addView(button);
	}
}
