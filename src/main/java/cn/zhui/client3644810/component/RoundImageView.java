package cn.zhui.client3644810.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The image of a shop's logo in a row. */
public class RoundImageView extends ImageView {

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
