/*
 * Lays out minus, value and plus in a row; each click moves the value by one, and setValue clamps
 * it. The upper bound is applied first and the lower bound last, so 0 becomes 1 and max+3 becomes
 * max. With a max below 1, the value is always 1.
 */
package cn.zhui.client3644810.component;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A count picker: minus, the value, plus; the value stays within 1 and the maximum. */
public class MyRange extends LinearLayout implements View.OnClickListener {

	private final Button minus;

	private final TextView text;

	private int value;

	private final int max;

	public MyRange(Context context, int value, int max) {
		super(context);
		this.max = max;
		this.minus = new Button(context);
		this.minus.setText("-");
		this.text = new TextView(context);
		Button plus = new Button(context);
		plus.setText("+");
		this.minus.setOnClickListener(this);
		plus.setOnClickListener(this);
		addView(this.minus);
		addView(this.text);
		addView(plus);
		setValue(value);
	}

	@Override
	public void onClick(View v) {
		// Any view other than minus counts as plus.
		setValue(this.value + (v == this.minus ? -1 : 1));
	}

	public void setValue(int value) {
		this.value = Math.max(1, Math.min(this.max, value));
		this.text.setText(String.valueOf(this.value));
	}

	public int getValue() {
		return this.value;
	}
}
