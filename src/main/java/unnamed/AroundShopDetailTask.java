/*
 * Loads one nearby shop's detail off the UI thread, then either opens it in a new BaseActivity
 * screen or places it inline in a given layout. The constructor stores its inputs and shows a
 * loading dialog straight away. doInBackground builds the detail URL from locId, requests it and
 * wraps the reply in a ShopDetailResult. onPostExecute chooses the outcome by mode and shows a
 * no-shop message when there is no result or no detail. onCancelled handles the offline case; it
 * and onPostExecute both dismiss the dialog.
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
import cn.zhui.client3644810.view.WeShopAroundDetailView;

/**
 * 周边商家详情异步任务;
 *
 */
public final class AroundShopDetailTask extends
		AsyncTask 
{
	/**
	 * Read only when mode is 0 or above: its actionType is logged and its ids, param and
	 * keepHistory flag go into the intent, so it must be non-null there.
	 */
	private ActionItem actionItem;
    private Context context;
    /**
     * Mode 1 uses request code 60234. Any positive mode other than 0 or 1 builds the intent but
     * starts nothing.
     */
    private int mode;
    private InnerItem innerItem;
    
    /**
     * Starts null and is set only by a completed request, so it stays null when offline or when
     * the request throws.
     */
    private ShopDetailResult result;
    private LayoutRelative layout;
    private RelativeLayout.LayoutParams layoutParams;
    private Intent intent;
    private LoadingDialog progressDialog;
    
    private int locId;

    /**
     * 开启周边商家详情异步任务;
     * @param context 上下文环境;
     * @param actionItem 点击事件;
     * @param mode 跳转模式;0为startActivity跳转;1为startActivityForResult跳转;小于0时将详情视图加入layout;
     * @param locId 获取周边商家详情,需传入其Id;
     * @param innerItem
     * @param layout mode小于0时,将周边商家详情加入此布局;
     * @param layoutParams 详情视图的layoutParams;
     */
    public AroundShopDetailTask(Context context, ActionItem actionItem, int mode, int locId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams)
    {
    	this.actionItem = actionItem;
    	this.context = context;
    	this.mode = mode;
    	this.innerItem = innerItem;
    	this.layout = layout;
    	this.layoutParams = layoutParams;
    	this.locId = locId;
    	// The dialog appears as soon as the task is constructed, before execute, so construction
    	// has to happen on the UI thread.
    	this.progressDialog = LoadingDialog.create(context);
    	this.progressDialog.show();
    }


	//执行异步操作;
    @Override
	protected final Object doInBackground(Object... params)
    {
    	return fetchShopDetail();
	}

    //获取周边商家详情相关信息;
	private ShopDetailResult fetchShopDetail() 
    {
		try
		{
			// With no network no request is made and the task is cancelled, so onCancelled shows the
			// network message.
			if(DensityUtil.isNetworkConnected(this.context))
            {
                Context ctx = this.context;                
                String actionParam = actionItem.actionParam;
                int locationId = locId; //locationId(商家Id)                
                // For locId 15 the URL is the server URL, then "/weshop/shoploc/wslocdetails.",
                // the page extension, "?locId=15", then the common parameters.
                String fetchSearchApiUrl = (new StringBuilder()).append(AppConfig.getServerUrl(ctx, "")).append("/weshop/shoploc/wslocdetails.").append(AppConfig.pageExtension).append("?locId=").append(locationId).append(AppConfig.getCommonParams(ctx)).toString();
                result = new ShopDetailResult(HttpClient.request(ctx, fetchSearchApiUrl, 0, true, false));
            }
            else
            	cancel(false); // onCancelled shows the network message on the UI thread
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// After an exception, result stays null, so onPostExecute goes on to show the no-shop
			// message.
			this.progressDialog.dismiss();
		}
        return result;
	}

	//异步执行完成;
	@Override
	protected final void onPostExecute(Object res)
	{
		ShopDetailResult response = (ShopDetailResult)res;
		// A reply whose detail is null is handled the same way as no reply at all.
		if ((response != null) && (response.detail != null))
		{ 
			//获取到周边商家详情响应结果;
			if (mode >= 0)
			{
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + actionItem.actionType);
				ApiClient.log("ZhuiDebug", "ActionHandle  shopDetail...." + response);
				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", response.detail);
				this.intent.putExtra("ActionItem", actionItem);
				this.intent.putExtra("ZID", actionItem.zid);
				this.intent.putExtra("ActionID", actionItem.actionId);
				this.intent.putExtra("SourceID", actionItem.sourceId);
				this.intent.putExtra("ActionParam", actionItem.actionParam);
				this.intent.putExtra("InnerItem", innerItem);
				// Without keepHistory, the detail activity is not kept in the back stack once the
				// user leaves it.
				if (!actionItem.keepHistory)
					this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				// Mode 1 casts context to Activity, so callers using mode 1 must pass an Activity.
				if (this.mode == 0)
					this.context.startActivity(this.intent);
				else if (this.mode == 1)
					((Activity)this.context).startActivityForResult(this.intent, 60234);
			}
          
			else
			{
				// Inline mode casts context to BaseActivity and uses layout and layoutParams, so
				// all three must be valid when mode is negative.
				WeShopAroundDetailView orderDetailSummaryImpl = new WeShopAroundDetailView(this.context);
				orderDetailSummaryImpl.setLayoutParams(this.layoutParams);
				orderDetailSummaryImpl.setData((BaseActivity)this.context, response.detail);
				this.layout.addView(orderDetailSummaryImpl);
			}
		}
		else
			ActionLauncher.showMessage((Activity)this.context, context.getString(R.string.ToastNoEshopAvailable), null);

		//不论成功还是失败,结束处理控件;
		this.progressDialog.dismiss();
		//执行父类方法;
		super.onPostExecute(res);

	}

	/**
	 * AsyncTask calls this instead of onPostExecute after cancel(false), so the offline path shows
	 * only the network-error message.
	 */
	@Override
	protected final void onCancelled()
	{
		this.progressDialog.dismiss();
		ActionLauncher.showMessage((Activity)this.context, this.context.getString(R.string.ToastNetError), null);
	}
}
