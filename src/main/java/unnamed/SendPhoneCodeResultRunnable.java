/*
 * Posted to the UI thread when sending a phone code is refused or fails. It shows the result's
 * message through the login view's showMessage.
 */
package unnamed;

import cn.zhui.client3644810.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable {
	
	private SendPhoneCodeRunnable owner;
	private ApprovalResult result;
	
	SendPhoneCodeResultRunnable(SendPhoneCodeRunnable owner, ApprovalResult result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(owner.listener.view, WeShopLoginView.getActivity(owner.listener.view), result.message);
	}

}
