package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3644810.MyCouponActivity;

/**
 * 领用优惠券（输入代码）
 * 
 */
public final class CouponCodeSubmitListener implements View.OnClickListener {
	/**
	 * 主体活动
	 */
	private MyCouponActivity activity;
	/**
	 * 输入对象
	 */
	private EditText input;
	/**
	 * 对话框
	 */
	private Dialog dialog;

	/**
	 * 赋值构造
	 * 
	 * @param activity
	 *            MyCouponActivity
	 * @param input
	 *            EditText
	 * @param dialog
	 *            Dialog
	 */
	public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	/**
	 * 执行领取操作
	 * 
	 * @param v
	 *            View
	 */
	@Override
	public final void onClick(View v) {
		// 判断输入是否为空
		if (input.getText().length() > 0 && !input.getText().equals("")) {
			// Only non-empty input starts a draw, and the text is passed unchanged without
			// trimming. The dialog closes either way.
			MyCouponActivity.drawCoupon(activity, input.getText().toString()); // 领取优惠券
		}

		// 关闭窗口
		dialog.dismiss();
	}
}
