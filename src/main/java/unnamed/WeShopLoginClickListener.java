/*
 * Click handler of the login view: hides the keyboard from the code field's window and starts
 * LoginRunnable on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopLoginView;

public final class WeShopLoginClickListener implements View.OnClickListener {

	/**
	 * Kept for LoginRunnable, which is given this listener.
	 */
	final WeShopLoginView view;
	
	public WeShopLoginClickListener(WeShopLoginView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Hides the keyboard first, then runs the login request on a new thread so the UI thread
		// stays free.
		WeShopLoginView.getInputMethodManager(view).hideSoftInputFromWindow(WeShopLoginView.getCodeEditText(view).getWindowToken(), 0);
		
		// 开启登录线程
		new Thread(new LoginRunnable(this)).start();
	}
}
