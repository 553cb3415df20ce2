/*
 * Watches an EditLayout's input. On each change it writes the current length into the counter,
 * followed by the label_remaining string. When the text passes 140 characters, it cuts it back to
 * 140 and turns the counter red; otherwise it restores the hint colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.ActionView;

/**
 * The watcher which monitors the number of characters inputted for the input text area
 * 
 */
public final class CharCountWatcher implements TextWatcher {
	
	private ActionView actionView;
	
	private EditLayout itemLayout;
	
	public CharCountWatcher(ActionView parent, EditLayout layout) {
		
		this.actionView = parent;
		this.itemLayout = layout;
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {

		// The counter shows the current length joined to the label string, for example a
		// 12-character input shows "12" followed by the label.
		this.itemLayout.counter.setText(this.itemLayout.input.getText().length() + this.actionView.getResources().getString(R.string.label_remaining));
		
        // Pasting 150 characters keeps the first 140 and marks the counter red. setText replaces
        // the whole content, so this watcher runs again on the shortened text.
        if (this.itemLayout.input.getText().length() > 140) {
        	
            this.itemLayout.input.setText(this.itemLayout.input.getText().subSequence(0, 140));
            this.itemLayout.counter.setTextColor(Color.RED);
        }
        else {
        	
    		// Any length up to 140, including empty, restores the normal hint colour.
    		this.itemLayout.counter.setTextColor(this.actionView.getResources().getColor(R.color.color_hint)); 
        }
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		
	}
	
	@Override
	public final void afterTextChanged(Editable s) {
		
        if (this.itemLayout.input.getText().length() > 140) {

            this.itemLayout.input.getText().subSequence(0, 140);
        }
	}
}
