/*
 * Fills the whole screen with a UserInfoOwner view built for this activity; everything shown comes
 * from that view.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoOwner;

/** The logged-in user with the logout button; logged out, it offers login and registration. */
public class UserInfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoOwner(this));
	}
}
