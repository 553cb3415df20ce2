/*
 * Checks the local settings screen reached through the options list, and CheckNewService, which
 * those settings control. Preferences are changed through the screen's own list clicks and change
 * listeners. They are then read back from the app's default SharedPreferences file, and from the
 * services Robolectric records as started or stopped. The service tests seed the preferences
 * first, because the service reads the switch and the starttime and endtime hours when it runs.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.Calendar;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;


@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ShopTestBase {

	Application app = RuntimeEnvironment.getApplication();

	/**
	 * The package name plus _preferences is the file that Android's PreferenceManager uses for
	 * default preferences, so these reads see what the settings screen writes.
	 */
	SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client3644810_preferences", Context.MODE_PRIVATE);

	/** The settings as the options screen's settings row opens them. */
	LocalSettingsActivity settings() {
		// Row 0 of the options list is the settings row. The settings activity is built from the
		// intent that row started, as the app would open it.
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		tapRow(options.listView, 0);
		return Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
	}

	/**
	 * Clicks every list position whose Preference has the key. A key with no match does nothing,
	 * so a misspelt key fails only at the later assertions.
	 */
	static void tap(LocalSettingsActivity activity, String key) {
		ListView list = activity.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (key.equals(((Preference) list.getAdapter().getItem(i)).getKey())) {
				list.performItemClick(null, i, i);
			}
		}
	}

	/** What choosing a value in a list's dialog does. */
	static boolean choose(ListPreference list, String value) {
		// Calls the listener directly, as the dialog would. The result is whether the listener
		// accepted the value. A preference with no listener set throws NullPointerException here.
		return list.getOnPreferenceChangeListener().onPreferenceChange(list, value);
	}

	@Test
	public void notificationSwitchStartsAndStopsTheService() {
		LocalSettingsActivity activity = settings();
		// The switch starts off. Each tap flips it, writes it to the preferences, updates the
		// summary and starts or stops CheckNewService.
		assertEquals("已关闭", activity.findPreference("bgnotification").getSummary());
		ShadowApplication shadow = shadowOf(app);
		tap(activity, "bgnotification");
		assertTrue(prefs.getBoolean("bgnotification", false));
		assertEquals("已开启", activity.findPreference("bgnotification").getSummary());
		assertEquals(CheckNewService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		tap(activity, "bgnotification");
		assertFalse(prefs.getBoolean("bgnotification", true));
		assertEquals(CheckNewService.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
		// vibrate starts on, so one tap turns it off.
		tap(activity, "vibrate");
		assertFalse(prefs.getBoolean("vibrate", true));
		assertEquals("已关闭", activity.findPreference("vibrate").getSummary());
	}

	@Test
	public void intervalAndHoursShowAndKeepTheirValues() {
		LocalSettingsActivity activity = settings();
		assertEquals("每15分钟", activity.findPreference("interval").getSummary());
		ListPreference interval = (ListPreference) activity.findPreference("interval");
		// Changing the interval restarts the service, which is recorded as a stop followed by a
		// start.
		assertTrue(choose(interval, "30"));
		assertEquals("30", prefs.getString("interval", ""));
		assertEquals("每30分钟", interval.getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		ListPreference start = (ListPreference) activity.findPreference("starttime");
		// The start hour shows 8 before any change. The summaries of both hour lists follow the
		// chosen value.
		assertEquals("8点", start.getSummary());
		choose(start, "6");
		choose((ListPreference) activity.findPreference("endtime"), "23");
		assertEquals("6点", start.getSummary());
		assertEquals("6", prefs.getString("starttime", ""));
		assertEquals("23", prefs.getString("endtime", ""));
	}

	@Test
	public void mainStartsTheServiceWhenOn() throws Exception {
		// commit writes synchronously, unlike apply, so main already sees the switch on when it
		// starts.
		prefs.edit().putBoolean("bgnotification", true).commit();
		main home = Robolectric.buildActivity(main.class).setup().get();
		settle();
		assertEquals(CheckNewService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void serviceNotifiesNewMessagesAndVibrates() throws Exception {
		// Hours 0 to 23 span the whole day, so the current time always falls inside the
		// notification window.
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", "0").putString("endtime", "23").commit();
		ServiceController<CheckNewService> controller = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		// Polls every 20 ms for at most 250 rounds, about five seconds, until lastmessage reaches
		// 2 and the vibrator is on. If the service never gets there, the assertions after the loop
		// fail.
		for (int i = 0; i < 250 && (prefs.getInt("lastmessage", 0) < 2 || !shadowOf(vibrator).isVibrating()); i++) {
			Thread.sleep(20);
		}
		assertEquals(2, shadowOf(manager).getAllNotifications().size());
		assertEquals("新品上架", shadowOf(shadowOf(manager).getNotification(1)).getContentTitle());
		assertTrue(shadowOf(vibrator).isVibrating());
		// Adds a third message with id 3. One more run then posts exactly one more notification,
		// so the two earlier messages are not posted again.
		server.data.getJSONArray("messages").put(new org.json.JSONObject("{\"id\":3,\"title\":\"t\",\"content\":\"c\"}"));
		controller.get().run();
		assertEquals(3, shadowOf(manager).getAllNotifications().size());
		controller.destroy();
	}

	@Test
	public void serviceIsQuietOutsideItsHoursAndStopsWhenOff() throws Exception {
		// Twelve hours from now, mod 24: at 9 o'clock both start and end become 21, a window that
		// the current hour lies outside.
		String hour = String.valueOf((Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 12) % 24);
		prefs.edit().putBoolean("bgnotification", true).putString("starttime", hour).putString("endtime", hour).commit();
		CheckNewService service = Robolectric.buildService(CheckNewService.class).create().get();
		// Outside its hours a run handles no message, so lastmessage stays at its default of 0.
		service.run();
		assertEquals(0, prefs.getInt("lastmessage", 0));
		prefs.edit().putBoolean("bgnotification", false).commit();
		// With the switch off, a start command makes the service stop itself.
		service.onStartCommand(new Intent(), 0, 1);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}
}
