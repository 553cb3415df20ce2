/*
 * A Runnable that shows the given description as a long Toast in the content view's context. It
 * does not post itself anywhere, so the caller must run it on a thread that can show a Toast.
 */
package unnamed;

import android.widget.Toast;

/** Shows the error of a page that the content's WebView could not load. */
public final class ContentErrorRunnable implements Runnable {

	private final ContentWebViewClient client;

	private final String description;

	public ContentErrorRunnable(ContentWebViewClient client, String description) {
		this.client = client;
		this.description = description;
	}

	@Override
	public void run() {
		Toast.makeText(this.client.contentView.context, this.description, Toast.LENGTH_LONG).show();
	}
}
