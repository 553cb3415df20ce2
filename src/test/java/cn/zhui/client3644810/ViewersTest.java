/*
 * Covers the screens reached from main's menu other than payment and the user centre: the options
 * list with its update check, logout, settings and switch-account rows, the image preview and
 * viewer, the media player and the share picker. Each test starts from the intent that a menu cell
 * produces through menuCell and builds the target activity from it, so the tests also check what
 * the menu passes along. Failures are reached by stopping the server partway through a test. The
 * options screen's progress dialog must end closed on every outcome.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.time.Duration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest extends ShopTestBase {

	OptionListActivity options() throws Exception {
		// Not settled here. Each test settles after the row it taps.
		return Robolectric.buildActivity(OptionListActivity.class, menuCell("选项")).setup().get();
	}

	@Test
	public void updateCheckOffersNewerVersion() throws Exception {
		OptionListActivity activity = options();
		// Row 1 checks for updates. The server's version 1.2 against the app's 1.0 produces an
		// offer whose message shows both versions and the size.
		tapRow(activity.listView, 1);
		settle();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		String message = alertMessage();
		assertTrue(message, message.contains("最新版本：1.2") && message.contains("3.6 MB") && message.contains("当前版本：1.0"));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming opens the server's download URL for the offered version.
		assertEquals(server.url() + "/download/app-1.2.apk", shadowOf(activity).getNextStartedActivity().getDataString());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void updateCheckSameVersionAndNetworkError() throws Exception {
		// A server version equal to the app's gives the already-latest title. Stopping the server
		// then gives a title starting with the failure text.
		server.data.getJSONObject("appUpdate").put("version", "1.0");
		OptionListActivity activity = options();
		tapRow(activity.listView, 1);
		settle();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("已是最新版本"));
		server.stop();
		tapRow(activity.listView, 1);
		settle();
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().startsWith("检查更新失败"));
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		AppConfig.loginToken = server.login("demo");
		// loggedIn is static as well, so it is set by hand to show that logout clears it.
		MyApplication.loggedIn = true;
		OptionListActivity activity = options();
		tapRow(activity.listView, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(server.sessions.isEmpty());
		assertFalse(MyApplication.loggedIn);
		// On success the screen finishes with result code 10099. UserCentreTest hands this result
		// back to the centre, which then closes.
		assertEquals(10099, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void logoutWithoutSessionFails() throws Exception {
		// With the cleared token, no session exists on the server, so logout fails with a toast
		// and the screen stays open.
		OptionListActivity activity = options();
		tapRow(activity.listView, 3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
	}

	@Test
	public void settingsAndSwitchAccountRowsOpenTheirScreens() throws Exception {
		OptionListActivity activity = options();
		tapRow(activity.listView, 0);
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Row 2 switches account only after confirmation, then starts ManageAccountActivity.
		tapRow(activity.listView, 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(ManageAccountActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void previewOpensViewerWhichSavesAndGoesHome() throws Exception {
		Intent intent = menuCell("图片");
		// The image cell passes the image name as SourceID. Tapping the preview opens the full
		// viewer and closes the preview.
		assertEquals("banner.png", intent.getStringExtra("SourceID"));
		ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		preview.findViewById(R.id.image).performClick();
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(preview).getNextStartedActivity()).setup().visible().get();
		assertEquals(server.url() + "/image/banner.png?w=0&h=0", shadowOf(viewer.webView).getLastLoadedUrl());
		// The chrome client's progress of 45 out of 100 shows as 4500 on the window's horizontal
		// progress bar, whose range is 0 to 10000.
		shadowOf(viewer.webView).getWebChromeClient().onProgressChanged(viewer.webView, 45);
		ProgressBar progress = (ProgressBar) viewer.getWindow().getDecorView().findViewById(Resources.getSystem().getIdentifier("progress_horizontal", "id", "android"));
		assertTrue(progress.isShown() && progress.getProgress() == 4500);
		viewer.findViewById(R.id.viewer_action).performClick();
		assertTrue(viewer.popup.isShowing());
		ListView rows = viewer.popup.getListView();
		// Popup row 1 saves the image. The toast text after its 6-character prefix is the saved
		// file's path, which must exist and hold data. Row 0 then goes home to main with
		// CLEAR_TOP.
		tapRow(rows, 1);
		until(() -> ShadowToast.getTextOfLatestToast() != null);
		String saved = ShadowToast.getTextOfLatestToast();
		assertTrue(saved, saved.startsWith("图片已保存：") && new File(saved.substring(6)).length() > 0);
		tapRow(rows, 0);
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void mediaPlayerPlaysSeeksPausesAndStops() throws Exception {
		Intent intent = menuCell("视频");
		// Registers a 120000 ms file at the video's URL so the shadow player can prepare it. It
		// must be in place before setup builds the activity and starts the player.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/media/intro.mp4"), new ShadowMediaPlayer.MediaInfo(120000, 0));
		ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
		MediaPlayerActivity activity = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.media_loading).getVisibility());
		assertTrue(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
		// Idling advances the shadow player by 30000 ms. The real 1.2 s sleep lets the activity's
		// scheduler post a time update, and the next idle applies it: 30000 of 120000 reads 0:30 /
		// 2:00.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		Thread.sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0:30 / 2:00", ((TextView) activity.findViewById(R.id.media_time)).getText().toString());
		SeekBar seek = (SeekBar) activity.findViewById(R.id.media_seek);
		// Progress 50 lands at 60000 of 120000 ms, half the length.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 50, true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(60000, MediaPlayerActivity.getMediaPlayer(activity).getCurrentPosition());
		ImageView play = (ImageView) activity.findViewById(R.id.media_play);
		// Pausing swaps the button to the play icon, and a second click resumes playback.
		play.performClick();
		assertFalse(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
		assertEquals(R.drawable.media_ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(MediaPlayerActivity.getMediaPlayer(activity).isPlaying());
		activity.findViewById(R.id.media_close).performClick();
		assertTrue(activity.isFinishing());
		// Tearing the activity down must shut down its scheduler and release the player to the END
		// state.
		controller.pause().stop().destroy();
		assertTrue(MediaPlayerActivity.getScheduler(activity).isShutdown());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(MediaPlayerActivity.getMediaPlayer(activity)).getState());
	}

	@Test
	public void shareSendsToTheChosenApp() throws Exception {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.example.chat";
		app.activityInfo.name = "com.example.chat.Send";
		app.nonLocalizedLabel = "聊天";
		// Registers one app that handles text/plain ACTION_SEND, so the share list has a single
		// row labelled with its nonLocalizedLabel.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
		Intent intent = menuCell("分享").putExtra("Description", "好物推荐");
		Activity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
		ListView list = (ListView) share.findViewById(R.id.share_list);
		assertEquals("聊天", list.getAdapter().getItem(0).toString());
		list.performItemClick(null, 0, 0);
		Intent sent = shadowOf(share).getNextStartedActivity();
		assertEquals("com.example.chat.Send", sent.getComponent().getClassName());
		// The sent text joins the title, the Description extra and the image path with newlines.
		assertEquals("分享\n好物推荐\n/image/share.png", sent.getStringExtra(Intent.EXTRA_TEXT));
	}
}
