/*
 * Hosts ChangePasswordView full-screen and offers, through getHandler, a Handler created on the
 * main thread with the activity so the view can post UI work. showTitle ignores its second
 * argument.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordView;

/** Changes the logged-in user's password. */
public class ChangePasswordActivity extends Activity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new ChangePasswordView(this, this));
	}

	public void showTitle(String title, Object unused) {
		setTitle(title);
	}

	public static Handler getHandler(ChangePasswordActivity activity) {
		return activity.handler;
	}
}
