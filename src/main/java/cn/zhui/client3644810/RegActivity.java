/*
 * Builds the registration form in code. On submit, it trims both fields and, if neither is empty,
 * sends them to the server on a worker thread. The worker reads the reply's message and success
 * flag and posts them back through the handler. The handler shows the message as a toast and
 * closes the screen only when the success flag is set.
 */
package cn.zhui.client3644810;

import java.net.URLEncoder;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import unnamed.AppConfig;
import unnamed.ChangePasswordResponse;
import unnamed.HttpClient;

/** Registration: a user name and a password, sent like the login's (/passport/UserReg). */
public class RegActivity extends Activity {

	/**
	 * Created while the activity is constructed on the main thread, so it is bound to the main
	 * looper and the runnables posted to it run on the UI thread.
	 */
	private final Handler handler = new Handler();

	EditText username;

	EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.str_registerpage);
		LinearLayout form = new LinearLayout(this);
		form.setOrientation(LinearLayout.VERTICAL);
		this.username = new EditText(this);
		this.username.setId(R.id.reg_username);
		this.username.setHint(R.string.str_username);
		form.addView(this.username);
		this.password = new EditText(this);
		this.password.setId(R.id.reg_password);
		this.password.setHint(R.string.str_password);
		this.password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.addView(this.password);
		Button submit = new Button(this);
		submit.setId(R.id.reg_submit);
		submit.setText(R.string.str_registerpage);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				register(RegActivity.this.username.getText().toString().trim(), RegActivity.this.password.getText().toString().trim());
			}
		});
		form.addView(submit);
		setContentView(form);
	}

	/**
	 * Blank input (after the caller's trim) returns at once, with no message and no request.
	 */
	void register(final String name, final String secret) {
		if (name.length() == 0 || secret.length() == 0) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				String message;
				boolean done = false;
				try {
					// Both values are URL-encoded into the query as u and p, followed by the
					// common parameters. Any exception from the request or from reading the reply
					// goes to the catch below.
					ChangePasswordResponse response = new ChangePasswordResponse(HttpClient.request(RegActivity.this, AppConfig.getServerUrl(RegActivity.this, "") + "/passport/UserReg." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(name) + "&p=" + URLEncoder.encode(secret) + AppConfig.getCommonParams(RegActivity.this), 0, false, true));
					message = response.result.message;
					done = response.result.success;
				}
				catch (Exception e) {
					// String.valueOf turns a null exception message into the text "null", so the
					// toast always has something to show.
					message = String.valueOf(e.getMessage());
				}
				final String shown = message;
				final boolean finish = done;
				RegActivity.this.handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(RegActivity.this, shown, Toast.LENGTH_LONG).show();
						if (finish) {
							finish();
						}
					}
				});
			}
		}).start();
	}
}
