/*
 * Keeps process-wide state in static fields that onCreate sets before any screen runs: the
 * instance, a context, and the login token read from the "login" preferences. loggedIn is true
 * only when that token is non-empty. clearSession and exit reset the token and the flag in memory
 * only; the stored preference is left as it is.
 */
package cn.zhui.client3644810;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import unnamed.AppConfig;

/** The application: the session and what the screens share. */
public class MyApplication extends Application {

	public static MyApplication instance;

	/** The screen in front, or the application before any screen. */
	public static Context context;

	public static Activity currentActivity;

	/**
	 * Set from AppConfig.loginToken; the methods here change both together.
	 */
	public static boolean loggedIn;

	public static String primaryLinkSourceId = "";

	public static String secondaryLinkSourceId = "";

	public boolean mapAuthorized = true;

	/** Set by a first back press; the next one exits. */
	boolean exitFlag;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		context = this;
		AppConfig.loginToken = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
		loggedIn = AppConfig.loginToken.length() > 0;
	}

	public static void setFlag(MyApplication application, boolean exitFlag) {
		application.exitFlag = exitFlag;
	}

	/** Forgets the session. */
	public void clearSession() {
		AppConfig.loginToken = "";
		loggedIn = false;
	}

	/** Closes the screen in front and forgets the session. */
	public void exit() {
		if (currentActivity != null) {
			currentActivity.finish();
		}
		// The session is cleared whether or not a screen was in front.
		clearSession();
	}

	/** The Baidu map SDK's manager, made by the first map screen. */
	public com.baidu.mapapi.BMapManager mapManager;
}
