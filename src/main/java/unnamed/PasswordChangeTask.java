package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3644810.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask
    implements Runnable
{

    PasswordChangeTask(PasswordSubmitListener passwordsubmitlistener)
    {
        owner = passwordsubmitlistener;
    }

    public final void run()
    {
        try
        {
            String s = owner.oldPasswordField.getText().toString();
            String s1 = owner.newPasswordField.getText().toString();
            ChangePasswordActivity changepasswordactivity = owner.owner.activity;
            StringBuilder stringbuilder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changepasswordactivity, "")))).append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?OldPassWord=");
            s = stringbuilder.append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(changepasswordactivity)).toString();
            ChangePasswordResponse changepasswordresponse = new ChangePasswordResponse(HttpClient.request(changepasswordactivity, s, 0, false, true));
            s = changepasswordresponse.result.message;
            ChangePasswordActivity.getHandler(changepasswordactivity).post(new ShowPasswordMessageTask(this, s));
            if(changepasswordresponse.result.success)
            {
                SharedPreferences.Editor editor = changepasswordactivity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                changepasswordactivity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangePasswordActivity.getHandler(owner.owner.activity).post(new ShowPasswordErrorTask(this, exception));
        }
    }

    final PasswordSubmitListener owner;
}
