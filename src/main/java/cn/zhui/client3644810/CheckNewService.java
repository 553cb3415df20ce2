/*
 * A started service that polls on one scheduler thread. onStartCommand creates the schedule once.
 * Each run then rechecks the switch and the hour window, fetches and posts messages, and advances
 * "lastmessage" so that the next poll asks only for newer ones. startIfEnabled is the entry point
 * that chooses between this poll and the socket push service.
 */
package cn.zhui.client3644810;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.Vibrator;

import cn.zhui.push.TuisongService;
import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.MessageResult;

/**
 * The background notifications in "http" mode: every interval (minutes), between the start and
 * the end hour, it asks the server for the messages after the last one seen and posts one
 * notification each, vibrating when "vibrate" is on. It stops when "bgnotification" is off.
 */
public class CheckNewService extends Service implements Runnable {

	/**
	 * Created on the first start command only. Later start commands keep the existing schedule, so
	 * a changed "interval" takes effect only after the service is destroyed and started again.
	 */
	private ScheduledExecutorService scheduler;

	/** main: starts the service of R.string.serviceMode when background notification is on. */
	public static void startIfEnabled(Context context) {
		if (!context.getSharedPreferences(AppConfig.SETTINGS, MODE_PRIVATE).getBoolean("bgnotification", false)) {
			return;
		}
		String mode = context.getString(R.string.serviceMode);
		// Modes other than "http" and "socket" start nothing.
		if (mode.equals("http")) {
			context.startService(new Intent(context, CheckNewService.class));
		}
		if (mode.equals("socket")) {
			context.startService(new Intent(context, TuisongService.class));
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The switch is checked here and again on every run, so turning it off stops the service
		// at the next start or poll.
		if (!prefs().getBoolean("bgnotification", false)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		if (this.scheduler == null) {
			this.scheduler = Executors.newSingleThreadScheduledExecutor();
			// The first run is immediate. "interval" is a string preference of whole minutes with
			// a default of 15, and it must parse as a positive number for the schedule to be
			// created.
			this.scheduler.scheduleAtFixedRate(this, 0, Long.parseLong(prefs().getString("interval", "15")), TimeUnit.MINUTES);
		}
		// START_STICKY asks the system to restart the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void run() {
		SharedPreferences prefs = prefs();
		if (!prefs.getBoolean("bgnotification", false)) {
			stopSelf();
			return;
		}
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Both bounds are inclusive whole hours. With 8 and 22, polls run from 8:00 through 22:59
		// and skip 23:00 to 7:59.
		if (hour < Integer.parseInt(prefs.getString("starttime", "8")) || hour > Integer.parseInt(prefs.getString("endtime", "22"))) {
			return;
		}
		try {
			// Passes the highest message id stored so far, or 0 before any.
			MessageResult result = ApiClient.getNewMessages(this, prefs.getInt("lastmessage", 0));
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(new NotificationChannel("messages", getString(R.string.notify_channel), NotificationManager.IMPORTANCE_DEFAULT));
			PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, main.class), PendingIntent.FLAG_IMMUTABLE);
			for (MessageResult.Message message : result.messages) {
				// The message id serves as the notification id, so a message with a repeated id
				// replaces its earlier notification.
				manager.notify(message.id, new Notification.Builder(this, "messages").setSmallIcon(R.drawable.ic_launcher).setContentTitle(message.title)
						.setContentText(message.content).setContentIntent(open).setAutoCancel(true).build());
				// Stored per message with max, so ids that arrive out of order never lower it. It
				// is committed at once, so if a later step fails, messages already posted are not
				// fetched again.
				prefs.edit().putInt("lastmessage", Math.max(message.id, prefs.getInt("lastmessage", 0))).commit();
			}
			// Gives one 500 ms vibration per poll that produced messages, not one per message.
			if (!result.messages.isEmpty() && prefs.getBoolean("vibrate", true)) {
				((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
			}
		}
		catch (Exception e) {
			// Any failure in fetching or posting is logged and ends this poll, while the schedule
			// keeps running.
			ApiClient.log("CheckNewService", String.valueOf(e));
		}
	}

	private SharedPreferences prefs() {
		return getSharedPreferences(AppConfig.SETTINGS, MODE_PRIVATE);
	}

	@Override
	public void onDestroy() {
		if (this.scheduler != null) {
			// shutdownNow stops future polls and interrupts a poll that is running.
			this.scheduler.shutdownNow();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
