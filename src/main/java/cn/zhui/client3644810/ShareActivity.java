/*
 * Builds a plain-text send intent from the launching intent's extras, asks the package manager for
 * every activity that can take it, and lists their labels. Tapping a label sends a copy of the
 * intent straight to that activity and closes this screen. The apps list and the label list are
 * filled in the same order, so a list position indexes both.
 */
package cn.zhui.client3644810;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Offers the apps that take a share ("ActionItem", "Title", "ImageURL", "Description") and sends
 * the title, the text and the image link to the chosen one.
 */
public class ShareActivity extends Activity implements AdapterView.OnItemClickListener {

	private Intent send;

	private List<ResolveInfo> apps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = text("Title");
		// The body starts with the title and adds the description and the image link, each on a
		// new line, skipping empty ones. For example, Title "A", Description "" and ImageURL "u"
		// give "A\nu".
		StringBuilder body = new StringBuilder(title);
		for (String extra : new String[] { text("Description"), text("ImageURL") }) {
			if (extra.length() > 0) {
				body.append('\n').append(extra);
			}
		}
		this.send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, body.toString());
		this.apps = getPackageManager().queryIntentActivities(this.send, 0);
		List<CharSequence> labels = new ArrayList<CharSequence>();
		for (ResolveInfo app : this.apps) {
			labels.add(app.loadLabel(getPackageManager()));
		}
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView header = new TextView(this);
		header.setText(this.apps.isEmpty() ? getString(R.string.share_none) : getString(R.string.share_to));
		root.addView(header);
		ListView list = new ListView(this);
		list.setId(R.id.share_list);
		list.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, labels));
		list.setOnItemClickListener(this);
		root.addView(list);
		setContentView(root);
	}

	/**
	 * A missing extra reads as an empty string, so the subject and body never hold null.
	 */
	private String text(String extra) {
		String value = getIntent().getStringExtra(extra);
		return value == null ? "" : value;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ResolveInfo app = this.apps.get(position);
		// Setting the component sends the intent to the chosen activity directly, with no system
		// chooser; the copy keeps the subject and text of send.
		startActivity(new Intent(this.send).setComponent(new ComponentName(app.activityInfo.packageName, app.activityInfo.name)));
		finish();
	}
}
