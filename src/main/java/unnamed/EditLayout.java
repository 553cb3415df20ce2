/*
 * An input row built from component_edittext. Its icon, button, text field and character counter
 * are kept in public fields, which other classes fill and wire up, such as CharCountWatcher.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ActionView;

/**
 * The editable text view
 * 
 */
public final class EditLayout extends LinearLayout {

	public ImageView icon;

	public Button button;

	/**
	 * CharCountWatcher reads and truncates this field.
	 */
	public EditText input;

	/**
	 * This text view receives the length and colour that CharCountWatcher sets.
	 */
	public TextView counter;

	public EditLayout(ActionView enclosingInstance, Context context) {
		
		super(context);
		
		inflate(context, R.layout.component_edittext, this);
		this.icon = (ImageView) this.findViewById(R.id.row_icon);
		this.button = (Button) this.findViewById(R.id.row_button);
		this.input = (EditText) this.findViewById(R.id.row_text);
		this.counter = (TextView) this.findViewById(R.id.text_count);
	}
}
