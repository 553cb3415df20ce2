/*
 * Builds a player screen in code and reads an ActionItem from the "ActionItem" extra. It then
 * starts asynchronous preparation of a single MediaPlayer on the item's url, and
 * MediaPreparedListener takes over once preparation finishes. The player, the main-thread handler,
 * the single-thread scheduler and the widgets are owned here. Static getters hand them to the
 * listener classes, which all share them. onDestroy tears them down in order: scheduled work
 * first, then pending handler messages, then the player.
 */
package cn.zhui.client3644810;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.MediaCloseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseClickListener;

/** Plays the media of the item's url: the time and length, a seek bar, play/pause and close. */
public class MediaPlayerActivity extends Activity {

	private final Handler handler = new Handler();

	private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

	private final MediaPlayer player = new MediaPlayer();

	private TextView titleView;

	private TextView loadingView;

	private TextView timeView;

	private ImageView playButton;

	private SeekBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		this.titleView = new TextView(this);
		root.addView(this.titleView);
		this.loadingView = new TextView(this);
		this.loadingView.setId(R.id.media_loading);
		this.loadingView.setText(R.string.media_loading);
		root.addView(this.loadingView);
		this.timeView = new TextView(this);
		this.timeView.setId(R.id.media_time);
		// The time label starts hidden while the loading text shows.
		this.timeView.setVisibility(TextView.GONE);
		root.addView(this.timeView);
		this.progressBar = new SeekBar(this);
		this.progressBar.setId(R.id.media_seek);
		// The seek bar runs from 0 to 100, a percentage of the length rather than milliseconds.
		this.progressBar.setMax(100);
		this.progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
		root.addView(this.progressBar);
		LinearLayout bar = new LinearLayout(this);
		this.playButton = new ImageView(this);
		this.playButton.setId(R.id.media_play);
		this.playButton.setImageResource(R.drawable.media_ic_pause);
		this.playButton.setOnClickListener(new PlayPauseClickListener(this));
		bar.addView(this.playButton);
		ImageView close = new ImageView(this);
		close.setId(R.id.media_close);
		close.setImageResource(R.drawable.placeholder_ic_close);
		close.setOnClickListener(new MediaCloseListener(this));
		bar.addView(close);
		root.addView(bar);
		setContentView(root);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		this.titleView.setText(item.title);
		this.player.setOnPreparedListener(new MediaPreparedListener(this));
		try {
			// Relative urls get the server base put in front; for example, "/a.mp3" becomes the
			// base followed by "/a.mp3". Any url starting with "http", "https" included, is used
			// as it is.
			this.player.setDataSource(item.url.startsWith("http") ? item.url : AppConfig.getServerUrl(this, "") + item.url);
			this.player.prepareAsync();
		}
		catch (Exception e) {
			// A failure here shows the error text plus the exception message, and the screen stays
			// open with the player unprepared.
			Toast.makeText(this, getString(R.string.media_error) + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/** Close stops the player and the time updates. */
	@Override
	protected void onDestroy() {
		// The scheduler is shut down first so periodic work cannot post new messages after the
		// handler queue is cleared. release comes last because the player cannot be used after it.
		this.scheduler.shutdownNow();
		this.handler.removeCallbacksAndMessages(null);
		if (this.player.isPlaying()) {
			this.player.stop();
		}
		this.player.release();
		super.onDestroy();
	}

	/** m:ss */
	public static String formatTime(int ms) {
		// Whole seconds, truncated: 125900 ms gives 125 s and shows "2:05". Minutes are not
		// capped, so an hour reads "60:00".
		int seconds = ms / 1000;
		return seconds / 60 + ":" + (seconds % 60 < 10 ? "0" : "") + seconds % 60;
	}

	public static MediaPlayer getMediaPlayer(MediaPlayerActivity activity) {
		return activity.player;
	}

	public static Handler getHandler(MediaPlayerActivity activity) {
		return activity.handler;
	}

	public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
		return activity.scheduler;
	}

	public static TextView getLoadingView(MediaPlayerActivity activity) {
		return activity.loadingView;
	}

	public static TextView getTimeView(MediaPlayerActivity activity) {
		return activity.timeView;
	}

	public static TextView getTitleView(MediaPlayerActivity activity) {
		return activity.titleView;
	}

	public static ImageView getPlayButton(MediaPlayerActivity activity) {
		return activity.playButton;
	}

	public static SeekBar getProgressBar(MediaPlayerActivity activity) {
		return activity.progressBar;
	}
}
