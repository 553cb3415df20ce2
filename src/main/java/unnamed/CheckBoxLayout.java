/*
 * A LinearLayout that inflates component_checkbox into itself and keeps its check box in a public
 * field for callers to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ActionView;

/**
 * The check-box layout
 * 
 */
public final class CheckBoxLayout extends LinearLayout {

	public CheckBox checkBox;

	public CheckBoxLayout(ActionView enclosingInstance, Context context) {
		
		super(context);

		inflate(context, R.layout.component_checkbox, this);
		// The lookup runs after inflation, because the check box only exists once the layout is
		// attached.
		this.checkBox = (CheckBox) this.findViewById(R.id.checkbox);
	}
}
