/*
 * On click, picks one of two warning dialogs by whether the stored login id is empty. With an id
 * it asks to confirm logout, using LogoutConfirmListener and LogoutCancelListener. Without one it
 * offers login, register or look around. Every button listener receives this object and reaches
 * the activity through parent.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.UserInfoActivity;

/**
 * With a login id, this asks to confirm logout. With an empty one, it offers login, register or
 * looking around.
 */
final class UserInfoLogoutClickListener implements View.OnClickListener {
	
	/**
	 * Copied once at construction, so a later login or logout does not change which dialog this
	 * listener shows.
	 */
	private String loginId;
	
	final UserInfoOwner parent;	

	UserInfoLogoutClickListener(UserInfoOwner owner, UserInfoActivity activity, String loginId) {
		this.parent = owner;
		
		this.loginId = loginId;
	}

	public final void onClick(View view) {
		
		// loginId must be non-null. An empty string selects the login-required dialog.
		if (!this.loginId.equals("")) {
			
			new AlertDialog.Builder(this.parent.activity)
			.setIcon(R.drawable.alert)
			.setTitle(R.string.app_warn)
			.setMessage(R.string.str_logout_confirm)
			.setPositiveButton(R.string.app_confirm, new LogoutConfirmListener(this))
			.setNegativeButton(R.string.app_cancel, new LogoutCancelListener(this))
			.show();
			}
		else
			new AlertDialog.Builder(this.parent.activity)
			.setIcon(R.drawable.alert)
			.setTitle(R.string.app_warn)
			.setMessage(this.parent.activity.getString(R.string.str_login_required))
			.setPositiveButton(R.string.str_loginpage, new LoginNavListener(this))
			.setNeutralButton(R.string.str_registerpage, new RegisterNavListener(this))
			.setNegativeButton(R.string.str_look_around, new LookAroundListener(this))
			.show();

	}
}
