package cn.zhui.client3644810;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shares a title, a description and an image address ("Title", "Description", "ImageURL") through the system's share sheet. */
public class ShareActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Intent in = getIntent();
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView text = new TextView(this);
		text.setText(in.getStringExtra("Title") + "\n" + in.getStringExtra("Description"));
		root.addView(text);
		Button share = new Button(this);
		share.setText(R.string.post_share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, in.getStringExtra("Title"))
						.putExtra(Intent.EXTRA_TEXT, in.getStringExtra("Description") + " " + in.getStringExtra("ImageURL"));
				startActivity(Intent.createChooser(send, in.getStringExtra("Title")));
			}
		});
		root.addView(share);
		setContentView(root);
	}
}
