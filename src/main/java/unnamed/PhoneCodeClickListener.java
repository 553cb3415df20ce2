/*
 * Checks the phone field before requesting a verification code. An empty field and any length
 * other than 11 characters each get their own long toast. A valid number starts the send request
 * on a new thread and a CountdownTask.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopLoginView;

public final class PhoneCodeClickListener implements View.OnClickListener {

	final WeShopLoginView view;
	
	public PhoneCodeClickListener(WeShopLoginView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneEditText(view).getText().length() == 0) {
			
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.weshop_tips_null_phone, Toast.LENGTH_LONG).show();
			
		} else if (WeShopLoginView.getPhoneEditText(view).getText().length() != 11) {
			
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.weshop_tips_wrong_phone, Toast.LENGTH_LONG).show();
			
		} else {
			// 开启线程发送手机验证码
			// The 60-second countdown starts along with the send, without waiting for the result.
			new Thread(new SendPhoneCodeRunnable(this)).start();
			// 按钮进行倒计时
			new CountdownTask(view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
		}
	}
}
