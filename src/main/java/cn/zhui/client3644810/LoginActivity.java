/*
 * Hosts a LoginView built with this activity. The view can set the title through showTitle and
 * reach the handler through getHandler. The handler is created at field init, so it posts to the
 * main thread.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/** Password login; returns -1 when logged in. */
public class LoginActivity extends Activity {

	private final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}

	/**
	 * The second argument is ignored.
	 */
	public void showTitle(String title, Object unused) {
		setTitle(title);
	}

	public static Handler getHandler(LoginActivity activity) {
		return activity.handler;
	}
}
