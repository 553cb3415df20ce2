/*
 * Fetches a shop home page in the background, then either opens it in a new BaseActivity or adds a
 * personal-center view into a given layout. The constructor shows a loading dialog at once.
 * doInBackground stores the result in a field. onPostExecute reads that field, reports a null or
 * unsuccessful result as a message, and dismisses the dialog. type picks the outcome: 0 starts the
 * activity, 1 starts it for a result, and a negative value builds the view inline.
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
import cn.zhui.client3644810.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {

	private Context context;
	private ActionItem item;
	private int type;
	private InnerItem extra;
	private HomePageResult result;
	private LoadingDialog dialog;
	
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return loadHomePage();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		// The field, not the parameter, is checked here; it stays null when the request threw, and
		// that case gets the login message.
		if (this.result == null) {
			ActionLauncher.showMessage((Activity)context, context.getString(R.string.weshop_dialog_message_login), null);
		} else {
			if (this.result.status.success) {
				
				if (type >= 0) {
					
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", this.result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", extra);
					
					// Without keepHistory, the opened activity is not kept on the back stack.
					if(!item.keepHistory){
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					};
					
					if(type == 0){//以新的Activity显示
						context.startActivity(intent);
					}else if(type == 1){//在现有的Activity之上显示
						((Activity)context).startActivityForResult(intent, 60234);
					}
					
				} else {
					
					WeShopPersonalCenterView mLayout = new WeShopPersonalCenterView(context);
					mLayout.setLayoutParams(layoutParams);
					mLayout.initData((BaseActivity) context, item, this.result);
					layout.addView(mLayout);
				}
				
			} else {
				ActionLauncher.showMessage((Activity)context, this.result.status.message, this.result.status);
			}
		}
		
		dialog.dismiss();
		super.onPostExecute(result);
	}
	
	/*
	 * 构造函数
	 */
	public HomePageLoadTask(Context context, ActionItem item, int type, InnerItem extra, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams) { 
		
		this.context = context;
		this.item = item;
		this.type = type;
		this.extra = extra;
		this.layout = layout;
		this.layoutParams = layoutParams;
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}
	
	/**
	 * Requests page 1 with 20 entries for the item's actionParam. On an exception it logs it,
	 * dismisses the dialog, and returns the field, which is still null.
	 */
	private HomePageResult loadHomePage()
	{
		try {
			//获取店铺首页
			result = ApiClient.getHomePage(context, item.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return result;
	}
}
