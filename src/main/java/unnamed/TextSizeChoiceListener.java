/*
 * Maps the chosen dialog row to a text appearance style, commits it under "txtSize", closes the
 * dialog, and then reloads the content on the calling thread.
 */
package unnamed;

import android.content.DialogInterface;

/** Keeps the chosen text size of the content and shows the content in it. */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener {

	/**
	 * Indexed by the dialog's choice: 0 is small, 1 is medium and 2 is large. Any other index
	 * throws.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };

	private final TextSizeMenuListener menuListener;

	public TextSizeChoiceListener(TextSizeMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.menuListener.view.prefs.edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		new LoadDataTask(this.menuListener.view).run();
	}
}
