/*
 * The content is a ManageAccountView given this activity, which can set the title through
 * showTitle. The public list field is never assigned in this class.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/** The account menu: change username, change password, login, user info. */
public class ManageAccountActivity extends Activity {

	public ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}

	public void showTitle(String title, Object unused) {
		setTitle(title);
	}
}
