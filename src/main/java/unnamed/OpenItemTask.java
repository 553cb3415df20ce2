/*
 * Shows a loading dialog as soon as it is constructed, fetches the user info in the background,
 * then acts on the result. With a successful status, a non-negative type opens BaseActivity with
 * the user info and the action's fields as extras, while a negative type builds a user info view
 * into the given layout. A failed status or a failed fetch shows a message, and the dialog is
 * dismissed in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.LayoutRelative;
import cn.zhui.client3644810.view.WeShopUserInfoView;

public final class OpenItemTask extends AsyncTask
{
    
    @Override
	protected Object doInBackground(Object... args) {
    	
		return loadUserInfo();
	}

   
	public OpenItemTask(Context ctx,ActionItem action, String extraParams,	int intentType, InnerItem innerItem, LayoutRelative parentLayout, RelativeLayout.LayoutParams params)
    {
		context = ctx;
		item = action;
		type = intentType;
		this.innerItem = innerItem;
		layout = parentLayout;
		this.params = params;
		plusParams = extraParams;
		// The dialog appears at construction, before execute is called, and is dismissed only in
		// onPostExecute.
		dialog = LoadingDialog.create(ctx);
        dialog.show();
    }
	
	/**
	 * Any exception is printed and swallowed, leaving userInfo null, so onPostExecute shows the
	 * load error.
	 */
	private UserInfoResult loadUserInfo() {
		try {
			userInfo = ApiClient.fetchUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userInfo;

	}

   

	
    protected final void onPostExecute(Object loaded)
    {
        UserInfoResult result=(UserInfoResult) loaded;
        if(result!=null){
	        if(result.status.success)
	        {
	            if(type >= 0)
	            {
	                intent = new Intent(context, BaseActivity.class);
	                intent.putExtra("UserInfo", userInfo);
	                intent.putExtra("PlusParams", plusParams);
	                intent.putExtra("ActionItem", item);
	                intent.putExtra("ZID", item.zid);
	                intent.putExtra("ActionID", item.actionId);
	                intent.putExtra("SourceID", item.sourceId);
	                intent.putExtra("ActionParam", item.actionParam);
	                intent.putExtra("InnerItem", innerItem);
	                if(!item.keepHistory)
	                {
	                    // The opened activity is not kept in history when keepHistory is false.
	                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
	                }
	                // Type 0 starts the activity from the context. Type 1 starts it for a result,
	                // which requires the context to be an Activity.
	                if(type == 0)
	                    context.startActivity(intent);
	                else
	                if(type == 1)
	                    ((Activity)context).startActivityForResult(intent, 60234);
	            } else
	            {
	                // With a negative type, the user info view is added to the passed layout with
	                // the passed params. The context must be a BaseActivity here.
	                WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
	                userInfoView.setLayoutParams(params);
	                userInfoView.build((BaseActivity)context, userInfo, plusParams);
	                layout.addView(userInfoView);
	            }
	        } else
	        {
	            // Showing the failure message requires the context to be an Activity.
	            ActionLauncher.showMessage((Activity)context, result.status.message, result.status);
	        }
    }
    else
        ActionLauncher.showMessage((Activity)context, context.getString(R.string.uc_load_error), null);
    dialog.dismiss();
    super.onPostExecute(result);
    }

    private UserInfoResult userInfo;
    private Context context;
    private ActionItem item;
    private Intent intent;
    private String plusParams;
    private int type;
    private LoadingDialog dialog;
    private InnerItem innerItem;
    private LayoutRelative layout;
    private android.widget.RelativeLayout.LayoutParams params;
	
}
