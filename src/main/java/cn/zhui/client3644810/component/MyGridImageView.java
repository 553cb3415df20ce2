/*
 * When square, the width constraint is reused as the height constraint, so a cell 200 px wide
 * measures 200 px high; otherwise measuring is unchanged.
 */
package cn.zhui.client3644810.component;

import android.content.Context;
import android.widget.ImageView;

/** An image of a grid cell; square ones are as high as they are wide. */
public class MyGridImageView extends ImageView {

	private final boolean square;

	public MyGridImageView(Context context, boolean square) {
		super(context);
		this.square = square;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, this.square ? widthMeasureSpec : heightMeasureSpec);
	}
}
