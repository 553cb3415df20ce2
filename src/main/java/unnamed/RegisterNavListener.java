/*
 * Dialog button handler that leaves the current screen for the registration screen. It reaches the
 * activity two levels up, through UserInfoLogoutClickListener and its parent. It then starts
 * RegActivity with isExtends set to true and finishes the current activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3644810.RegActivity;

final class RegisterNavListener implements android.content.DialogInterface.OnClickListener {

    private UserInfoLogoutClickListener parent;

    RegisterNavListener(UserInfoLogoutClickListener listener) {
        super();
        this.parent = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setClass(this.parent.parent.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        this.parent.parent.activity.startActivity(intent);
        this.parent.parent.activity.finish();
    }
}
