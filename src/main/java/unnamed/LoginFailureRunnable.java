/*
 * Posted to the UI thread by the login runnable to show the failure message of a login result as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3644810.view.WeShopLoginView;

final class LoginFailureRunnable implements Runnable {

	private LoginRunnable owner;
	private LoginResult result;
	
	LoginFailureRunnable(LoginRunnable owner, LoginResult result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(owner.listener.view), result.status.message, Toast.LENGTH_SHORT).show();
	}

}
