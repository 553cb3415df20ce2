/*
 * Shows a loading dialog and fetches page 1 of the server's action groups on a worker thread. On
 * the main thread it then appends one row per group and bumps the page, so the next run of
 * loadTask fetches the following page. A failed load, or a status that carries actions, opens a
 * dialog of choices built by ActionLauncher.choices with R.string.exit. launchItem adds the latest
 * edit row's text and check box state to the action it starts.
 */
package cn.zhui.client3644810.view;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionGroupResult;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLauncher;
import unnamed.ActionRowLayout;
import unnamed.ApiClient;
import unnamed.ApprovalResult;
import unnamed.CharCountWatcher;
import unnamed.CheckBoxLayout;
import unnamed.EditLayout;
import unnamed.ImageViewClickListener;
import unnamed.LoadingDialog;
import unnamed.TextPair;
import unnamed.ThumbnailInfo;

/**
 * The generic action screen: the rows of action groups that the server sends, page by page.
 * A row's button starts its first action with the page's parameters and what the user entered.
 */
public class ActionView extends LinearLayout {

	private final BaseActivity activity;

	private final ActionItem item;

	private final Handler handler = new Handler();

	private final Dialog progressDialog;

	private ActionGroup group = new ActionGroup();

	private EditLayout editLayout;

	private CheckBoxLayout checkBoxLayout;

	/**
	 * The next page to fetch; it starts at 1 and grows by one after each successful load.
	 */
	private int page = 1;

	/**
	 * Any exception leaves the result null, which show turns into the unreachable-server message;
	 * the handler brings the result back to the main thread.
	 */
	private final Runnable loadTask = new Runnable() {
		@Override
		public void run() {
			ActionGroupResult result = null;
			try {
				result = ApiClient.getActionGroups(ActionView.this.activity, ActionView.this.item.actionParam, ActionView.this.page);
			}
			catch (Exception e) {
				ApiClient.log("ZhuiDebug", "action groups: " + e);
			}
			final ActionGroupResult loaded = result;
			ActionView.this.handler.post(new Runnable() {
				@Override
				public void run() {
					show(loaded);
				}
			});
		}
	};

	public ActionView(BaseActivity activity, ActionItem item) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		this.item = item;
		this.progressDialog = LoadingDialog.create(activity);
		this.progressDialog.show();
		new Thread(this.loadTask).start();
	}

	void show(ActionGroupResult result) {
		this.progressDialog.dismiss();
		// A null result gets a fresh ApprovalResult, so the code below can read one status either
		// way.
		ApprovalResult status = result != null ? result.status : new ApprovalResult();
		if (result == null) {
			status.message = this.activity.getString(R.string.error_server_unreachable);
		}
		if (status.success) {
			this.group = result.group;
			this.page++;
			// Rows are appended, so each page adds to what earlier pages showed.
			for (ActionGroup row : result.groups) {
				addRow(row);
			}
		}
		if (!status.success || !status.actions.isEmpty()) {
			CharSequence[] labels = ActionLauncher.choices(this.activity, status, R.string.exit);
			new AlertDialog.Builder(this.activity).setTitle(status.message).setItems(labels, new ActionDialogClickListener(this, status, labels)).show();
		}
	}

	/**
	 * Kind 1 is a text field with a counter and a button, kind 2 a check box, and kind 3 a title
	 * over a summary. Any other kind is an action button with an optional tappable image.
	 */
	private void addRow(ActionGroup row) {
		switch (row.kind) {
			case 1:
				// Only the latest edit row and check box row are kept in these fields, so
				// launchItem reads those two.
				this.editLayout = new EditLayout(this, this.activity);
				this.editLayout.input.setHint(row.title);
				this.editLayout.input.addTextChangedListener(new CharCountWatcher(this, this.editLayout));
				this.editLayout.button.setOnClickListener(new ActionItemClickListener(this, row));
				addView(this.editLayout);
				break;
			case 2:
				this.checkBoxLayout = new CheckBoxLayout(this, this.activity);
				this.checkBoxLayout.checkBox.setText(row.title);
				addView(this.checkBoxLayout);
				break;
			case 3:
				TextPair pair = new TextPair(this, row.title, row.summary);
				TextView text = new TextView(this.activity);
				text.setText(pair.title + "\n" + pair.summary);
				addView(text);
				break;
			default:
				ActionRowLayout layout = new ActionRowLayout(this, this.activity);
				layout.actionButton.setText(row.title);
				layout.actionButton.setOnClickListener(new ActionItemClickListener(this, row));
				if (row.imageUrl.length() > 0) {
					// The image is requested at 64 by 64; a tap passes the row's sourceId to
					// ImageViewClickListener.
					this.activity.imageLoader.loadImage(this.activity, row.imageUrl, layout.image, this.activity.defaultImage, 64, 64, null, 0);
					ThumbnailInfo source = new ThumbnailInfo();
					source.sourceId = row.sourceId;
					layout.image.setOnClickListener(new ImageViewClickListener(this, source));
				}
				addView(layout);
		}
	}

	public static Activity getActivity(ActionView view) {
		return view.activity;
	}

	public static Dialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadTask(ActionView view) {
		return view.loadTask;
	}

	public static ActionGroup getGroup(ActionView view) {
		return view.group;
	}

	/** Starts a copy of the action with the page's parameters and what the user entered. */
	public static void launchItem(ActionView view, Activity activity, ActionItem item, String params) {
		ActionItem launched;
		try {
			// A serialization round-trip gives a separate copy, so appending to actionParam leaves
			// the row's own item unchanged. If copying fails, nothing is launched.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			new ObjectOutputStream(bytes).writeObject(item);
			launched = (ActionItem) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		}
		catch (Exception e) {
			return;
		}
		// For example, actionParam "id=5", params "&p=2", text "hi there" and a checked box give
		// "id=5&p=2&text=hi+there&checked=1".
		launched.actionParam += params;
		if (view.editLayout != null) {
			launched.actionParam += "&text=" + URLEncoder.encode(view.editLayout.input.getText().toString());
		}
		if (view.checkBoxLayout != null) {
			launched.actionParam += "&checked=" + (view.checkBoxLayout.checkBox.isChecked() ? 1 : 0);
		}
		ActionLauncher.launch(activity, launched, null);
	}
}
