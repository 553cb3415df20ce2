/*
 * Hosts ChangeUsernameView full-screen. The public handler, created with the activity on the main
 * thread, lets that view post UI work, and showTitle ignores its second argument.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/** Changes the logged-in user's name. */
public class ChangeUsernameActivity extends Activity {

	public final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}

	public void showTitle(String title, Object unused) {
		setTitle(title);
	}
}
