/*
 * Drives the account screens under Robolectric against the in-process server from AppRunner. Each
 * test walks from a menu entry to a screen, types into its fields and clicks its buttons. It then
 * checks both sides: the client's AppConfig.loginToken, the private "login" preferences, result
 * codes, toasts and dialogs, and the server's sessions and data. Any test that needs a signed-in
 * user goes through login, which returns right after the click, so the caller must still wait for
 * the screen to finish. Some tests stop the server partway to reach the network failure branch, so
 * those steps have to come last.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** The account screens: log in by password or phone code, change the password or name, log out, register. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ShopTestBase {

	/**
	 * Opens 账户管理, taps row 2 to reach LoginActivity, fills both fields and presses the login
	 * button. It does not wait for the answer; callers wait on isFinishing or on a dialog
	 * themselves.
	 */
	LoginActivity login(String user, String password) throws Exception {
		ManageAccountActivity manage = fromMenu("账户管理", ManageAccountActivity.class);
		// Row positions on the manage list as this file uses them: 0 opens ChangeUsernameActivity,
		// 1 ChangePasswordActivity, 2 LoginActivity, 3 UserInfoActivity. Reordering that list
		// would break every test here.
		shadowOf(manage.list).performItemClick(2);
		LoginActivity a = next(manage, LoginActivity.class);
		type(a, R.id.account_username, user);
		type(a, R.id.account_password, password);
		a.findViewById(R.id.account_login_button).performClick();
		return a;
	}

	@Test
	public void passwordLoginStoresTheToken() throws Exception {
		LoginActivity a = login("demo", "demo123");
		until(a::isFinishing);
		// The token kept in AppConfig must be a key the server maps to demo. The same token must
		// also be stored under loginstr in the private "login" preferences, and the screen must
		// end with RESULT_OK.
		assertEquals("demo", server.sessions.get(AppConfig.loginToken));
		assertEquals(AppConfig.loginToken, a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", ""));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	@Test
	public void passwordLoginRefusalsAndErrors() throws Exception {
		// With both fields empty, no dialog may be left showing afterwards: either none was
		// created or it was closed.
		LoginActivity a = login("", "");
		settle();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null || !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// Clearing the recorded dialog makes the following until wait for a new dialog rather than
		// match an old one.
		ShadowAlertDialog.reset();
		type(a, R.id.account_username, "demo");
		type(a, R.id.account_password, "wrong");
		a.findViewById(R.id.account_login_button).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertEquals("用户名或密码错误", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// A refused login leaves the token empty.
		assertEquals("", AppConfig.loginToken);
		// With the server stopped, the same click must still end in some dialog and keep the
		// screen open. The title is not fixed, so only the dialog's presence is checked.
		server.stop();
		ShadowAlertDialog.reset();
		a.findViewById(R.id.account_login_button).performClick();
		until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(a.isFinishing());
	}

	@Test
	public void phoneCodeLogin() throws Exception {
		BaseActivity a = fromMenu("手机登录", BaseActivity.class);
		Button send = a.findViewById(R.id.weshop_send_code);
		// An empty phone number, and then a seven-digit one, are each answered with their own
		// toast before any code is requested.
		send.performClick();
		assertEquals(a.getString(R.string.weshop_tips_null_phone), ShadowToast.getTextOfLatestToast());
		type(a, R.id.weshop_phone, "1380000");
		send.performClick();
		assertEquals(a.getString(R.string.weshop_tips_wrong_phone), ShadowToast.getTextOfLatestToast());
		type(a, R.id.weshop_phone, "13800000000");
		send.performClick();
		// The wait needs both conditions: the server has recorded a code for the number under
		// phoneCodes, and the button shows its countdown label containing 秒. The button stays
		// disabled during that countdown.
		until(() -> server.data.optJSONObject("phoneCodes").has("13800000000") && send.getText().toString().contains("秒"));
		assertFalse(send.isEnabled());
		type(a, R.id.weshop_code, "x");
		a.findViewById(R.id.weshop_login).performClick();
		until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// The correct code is read from the server's own record, so the test never depends on how
		// codes are made. A successful login opens a session for demo.
		type(a, R.id.weshop_code, server.data.getJSONObject("phoneCodes").getString("13800000000"));
		a.findViewById(R.id.weshop_login).performClick();
		until(a::isFinishing);
		assertEquals("demo", server.sessions.get(AppConfig.loginToken));
	}

	@Test
	public void loginLinksOpenTheirPages() throws Exception {
		// Sets secondaryLinkSourceId to empty in the server data. After that, the secondary link
		// answers with the not-set toast, while the primary link opens a page.
		server.data.put("secondaryLinkSourceId", "");
		BaseActivity a = fromMenu("手机登录", BaseActivity.class);
		a.findViewById(R.id.weshop_secondary_link).performClick();
		assertEquals(a.getString(R.string.weshop_not_set_forgot_password_page), ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.weshop_primary_link).performClick();
		BaseActivity page = next(a, BaseActivity.class);
		// The page content arrives later, so the wait checks for a first child in the touch layer
		// whose HTML contains 找回密码 before the title is read.
		until(() -> page.touchLayer.getChildCount() > 0 && html((cn.zhui.client3644810.view.ContentShowView) page.touchLayer.getChildAt(0)).contains("找回密码"));
		assertEquals("找回密码", page.titleView.getText().toString());
	}

	@Test
	public void changePassword() throws Exception {
		// Logs in and waits for the login screen to finish, so a token exists for the password
		// change.
		until(login("demo", "demo123")::isFinishing);
		ManageAccountActivity manage = fromMenu("账户管理", ManageAccountActivity.class);
		shadowOf(manage.list).performItemClick(1);
		ChangePasswordActivity a = next(manage, ChangePasswordActivity.class);
		// A wrong old password is answered with 原密码错误. Retyping only the old field leaves new456
		// in the new field for the second try.
		type(a, R.id.account_old_password, "bad");
		type(a, R.id.account_new_password, "new456");
		a.findViewById(R.id.account_password_submit).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
		type(a, R.id.account_old_password, "demo123");
		a.findViewById(R.id.account_password_submit).performClick();
		until(a::isFinishing);
		settle(); // the answer's toast is posted just before the task finishes the screen
		assertEquals("密码已修改", ShadowToast.getTextOfLatestToast());
		// The first entry in users is demo, whose stored password must now be new456.
		assertEquals("new456", server.data.getJSONArray("users").getJSONObject(0).getString("password"));
		// With the server stopped, submitting must still produce a toast. Resetting ShadowToast
		// first ensures the toast seen is a new one; its text is not fixed, so only its presence
		// is checked.
		server.stop();
		ShadowToast.reset();
		a.findViewById(R.id.account_password_submit).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertNotNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void changeUsername() throws Exception {
		until(login("demo", "demo123")::isFinishing);
		ManageAccountActivity manage = fromMenu("账户管理", ManageAccountActivity.class);
		shadowOf(manage.list).performItemClick(0);
		ChangeUsernameActivity a = next(manage, ChangeUsernameActivity.class);
		// Submitting with only the password typed and the new name left empty is answered with
		// 该用户名不可用.
		type(a, R.id.account_username_password, "demo123");
		a.findViewById(R.id.account_username_submit).performClick();
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("该用户名不可用", ShadowToast.getTextOfLatestToast());
		type(a, R.id.account_new_username, "demo2");
		a.findViewById(R.id.account_username_submit).performClick();
		until(a::isFinishing);
		// After the rename, the session behind the current token names demo2, and the username
		// preference follows.
		assertEquals("demo2", server.sessions.get(AppConfig.loginToken));
		assertEquals("demo2", a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
	}

	@Test
	public void logoutAfterConfirmation() throws Exception {
		until(login("demo", "demo123")::isFinishing);
		ManageAccountActivity manage = fromMenu("账户管理", ManageAccountActivity.class);
		// Row 3 opens UserInfoActivity, whose logout button asks for confirmation through an
		// AlertDialog.
		shadowOf(manage.list).performItemClick(3);
		UserInfoActivity a = next(manage, UserInfoActivity.class);
		a.findViewById(R.id.logout_button).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button only closes the dialog. Idling the main looper lets the dismissal
		// run before isShowing is read.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		a.findViewById(R.id.logout_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming clears the token both in memory and in preferences; the default "x" shows
		// that an empty string was actually written. The screen finishes with result code 1, not
		// RESULT_OK (-1).
		assertEquals("", AppConfig.loginToken);
		assertEquals("", a.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "x"));
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void registerThenLogin() throws Exception {
		// No login happens first. The neutral button of the logout dialog leads to RegActivity.
		ManageAccountActivity manage = fromMenu("账户管理", ManageAccountActivity.class);
		shadowOf(manage.list).performItemClick(3);
		UserInfoActivity info = next(manage, UserInfoActivity.class);
		info.findViewById(R.id.logout_button).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		RegActivity a = next(info, RegActivity.class);
		type(a, R.id.reg_username, "neu");
		type(a, R.id.reg_password, "pw1");
		a.findViewById(R.id.reg_submit).performClick();
		until(a::isFinishing);
		// Once registration has finished the screen, submitting the same fields again is refused
		// with 该用户名已被注册. Logging in with the new account then maps its token to neu.
		a.findViewById(R.id.reg_submit).performClick();
		until(() -> "该用户名已被注册".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该用户名已被注册", ShadowToast.getTextOfLatestToast());
		until(login("neu", "pw1")::isFinishing);
		assertEquals("neu", server.sessions.get(AppConfig.loginToken));
	}
}
