/*
 * Turns shakes detected by the accelerometer listener into server requests and shows the returned
 * item. ShakeDetector calls load(), which fetches on a new thread and posts the outcome to the
 * handler. A failure runs ShakeErrorRunnable, a success rebuilds itemView through show(), and in
 * both cases CShakeHelper.resetShake runs afterwards. The sensor listener registered in the
 * constructor is removed when the view leaves its window.
 */
package cn.zhui.client3644810.view;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.CShakeHelper;
import unnamed.Callback;
import unnamed.ContentItem;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorRunnable;
import unnamed.ShakeItemHolder;
import unnamed.ShakeResult;

/** Shake: a shake of the phone asks the server for an item and shows it; a tap opens it. */
public class CShakeView extends LinearLayout {

	/**
	 * Created in the constructor, so runnables posted from the request thread run on the thread
	 * that built the view.
	 */
	private final Handler handler = new Handler();

	private final BaseActivity activity;

	private final ActionItem item;

	private final ShakeDetector shaker;

	private final CShakeHelper helper = new CShakeHelper(this);

	private final LinearLayout itemView;

	/**
	 * The item shown last; null until a shake succeeds, and read by other classes through
	 * getShakeItem.
	 */
	private ContentItem shakeItem;

	public CShakeView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		TextView hint = new TextView(activity);
		hint.setText(R.string.shake_hint);
		addView(hint);
		this.itemView = new LinearLayout(activity);
		this.itemView.setId(R.id.shake_item);
		this.itemView.setOrientation(VERTICAL);
		this.itemView.setOnClickListener(new ShakeItemHolder(this).clickListener());
		addView(this.itemView);
		this.shaker = new ShakeDetector(new Callback() {
			@Override
			public void onCallback() {
				load();
			}
		});
		SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// A device without an accelerometer gets no listener, so a shake never triggers load().
		if (accelerometer != null) {
			sensors.registerListener(this.shaker, accelerometer, SensorManager.SENSOR_DELAY_UI);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		((SensorManager) this.activity.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this.shaker);
		super.onDetachedFromWindow();
	}

	/** Asks the server what the shake found, then watches for the next shake. */
	void load() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				ShakeResult result = null;
				try {
					result = ApiClient.shake(CShakeView.this.activity, CShakeView.this.item.actionParam);
				}
				catch (Exception e) {
					ApiClient.log("ZhuiDebug", "shake: " + e);
				}
				final ShakeResult found = result;
				CShakeView.this.handler.post(new Runnable() {
					@Override
					public void run() {
						// A null result, an unsuccessful status and a missing item are all handled
						// as errors.
						if (found == null || !found.status.success || found.item == null) {
							new ShakeErrorRunnable(CShakeView.this).run();
						}
						else {
							show(found.item);
						}
						// Reset after both outcomes, so the next shake is handled whether or not
						// this one found an item.
						CShakeView.this.helper.resetShake();
					}
				});
			}
		}).start();
	}

	void show(ContentItem found) {
		this.shakeItem = found;
		// The old views are removed first, so each shake replaces the previous item instead of
		// stacking below it.
		this.itemView.removeAllViews();
		ImageView image = new ImageView(this.activity);
		this.activity.imageLoader.loadImage(this.activity, found.imageUrl, image, this.activity.defaultImage, 0, 0, null, 0);
		this.itemView.addView(image);
		TextView title = new TextView(this.activity);
		// Title and content are parsed as HTML, so their markup is rendered rather than shown as
		// text.
		title.setText(Html.fromHtml(found.title));
		this.itemView.addView(title);
		TextView content = new TextView(this.activity);
		content.setText(Html.fromHtml(found.content));
		this.itemView.addView(content);
	}

	public static BaseActivity getActivity(CShakeView view) {
		return view.activity;
	}

	public static ShakeDetector getShaker(CShakeView view) {
		return view.shaker;
	}

	public static ContentItem getShakeItem(CShakeView view) {
		return view.shakeItem;
	}
}
