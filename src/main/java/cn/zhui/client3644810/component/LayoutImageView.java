package cn.zhui.client3644810.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of images. */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context) {
		super(context);
	}

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
