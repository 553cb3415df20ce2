/*
 * Posted to the UI thread after a successful login. It toasts the server's status message and then
 * finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {

	private LoginRunnable owner;
	private LoginResult result;
	
	LoginSuccessRunnable(LoginRunnable owner, LoginResult result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(owner.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(owner.listener.view).finish();
	}

}
