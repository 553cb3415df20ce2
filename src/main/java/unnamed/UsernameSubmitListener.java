/*
 * On click, reads the trimmed name and raw password, then a new thread calls the UserNameEdit page
 * with both URL-encoded plus the common parameters. On success the name is saved under "username"
 * in the "login" preferences. Back on the activity's handler, the server's message or the
 * exception's text is shown as a toast, and the screen closes only on success.
 */
package unnamed;

import java.net.URLEncoder;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import cn.zhui.client3644810.ChangeUsernameActivity;

/** Sends the new user name with the password on a worker thread and shows the server's answer. */
final class UsernameSubmitListener implements View.OnClickListener {

	private final ChangeUsernameActivity activity;

	private final EditText nameField;

	private final EditText passwordField;

	UsernameSubmitListener(ChangeUsernameView view, ChangeUsernameActivity activity, EditText nameField, EditText passwordField) {
		this.activity = activity;
		this.nameField = nameField;
		this.passwordField = passwordField;
	}

	@Override
	public void onClick(View v) {
		// Both fields are read here on the UI thread; the worker only sees these copies.
		final String name = this.nameField.getText().toString().trim();
		final String password = this.passwordField.getText().toString();
		new Thread(new Runnable() {
			@Override
			public void run() {
				String message;
				boolean done = false;
				try {
					// URLEncoder.encode(String) uses the platform's default charset.
					ChangePasswordResponse response = new ChangePasswordResponse(HttpClient.request(activity, AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(name) + "&PassWord=" + URLEncoder.encode(password) + AppConfig.getCommonParams(activity), 0, false, true));
					message = response.result.message;
					if (response.result.success) {
						activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("username", name).commit();
						done = true;
					}
				}
				catch (Exception e) {
					message = String.valueOf(e.getMessage());
				}
				// Copied into finals so the runnable posted to the handler can capture them.
				final String shown = message;
				final boolean finish = done;
				activity.handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, shown, Toast.LENGTH_LONG).show();
						if (finish) {
							activity.finish();
						}
					}
				});
			}
		}).start();
	}
}
