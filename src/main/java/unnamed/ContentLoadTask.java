/*
 * Loads a page off the UI thread and then either opens it in a new BaseActivity or inflates a
 * matching detail view into a given container. The constructor shows a loading dialog at once.
 * doInBackground calls loadContent, which picks an ApiClient call by the action item's view type
 * and stores the page in the result field, and onPostExecute reads that field on the UI thread.
 * The mode given at construction chooses between launching an activity and adding a view. A failed
 * status or a missing page shows a message, and the dialog is dismissed at the end of
 * onPostExecute.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.LayoutRelative;
import cn.zhui.client3644810.view.CommodityDetailPageView;
import cn.zhui.client3644810.view.ContentShowView;
import cn.zhui.client3644810.view.PersonDetailPageView;
import cn.zhui.client3644810.view.WeiboDetailPageView;

public final class ContentLoadTask extends AsyncTask {
    private Context context;
    private LayoutRelative container;
    private Intent intent;
    private InnerItem innerItem;
    private int mode;
    private ActionItem item;
    private RelativeLayout.LayoutParams params;
    /**
     * Set on the background thread by loadContent and read in onPostExecute; stays null when
     * loading throws.
     */
    private HtmlPage result;
    /**
     * Appended to the action item's actionParam to form the request parameter.
     */
    private String url;
    /**
     * Created and shown in the constructor, so the task has to be built on the UI thread;
     * dismissed in onPostExecute.
     */
    private LoadingDialog dialog;

    @Override
    protected final Object doInBackground(Object[] args) {
        return loadContent();
    }

    @Override
    protected final void onPostExecute(Object loaded) {
        // The passed value is the same page as the result field, since doInBackground returns that
        // field; the checks below read the field.
        HtmlPage htmlPage = (HtmlPage) loaded;
        if (result != null) {
            if (result.status.success) {
                // A non-negative mode opens a new activity, otherwise the page is added to the container
                if (mode >= 0) {
                    // The page, the action item and its separate ids and parameter all travel as
                    // extras.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", result);
                    intent.putExtra("ActionItem", item);
                    intent.putExtra("ZID", item.zid);
                    intent.putExtra("ActionID", item.actionId);
                    intent.putExtra("SourceID", item.sourceId);
                    intent.putExtra("ActionParam", item.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // NO_HISTORY keeps the new activity off the back stack once the user leaves
                    // it.
                    if (!item.keepHistory) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }
                    // Mode 1 uses request code 60234, which ListReloadResultListener checks. Modes
                    // above 1 build the intent but start nothing.
                    if (mode == 0) {
                        context.startActivity(intent);
                    } else if (mode == 1) {
                        ((Activity) context).startActivityForResult(intent, 60234);
                    }
                } else {
                    ContentShowView contentShowView;
                    CommodityDetailPageView commodityDetailPageView;
                    WeiboDetailPageView weiboDetailPageView;
                    PersonDetailPageView personDetailPageView;
                    // The view type picks the view class: 2 commodity, 3 weibo, 301 person,
                    // anything else the generic content view; each gets the caller's layout params
                    // before init and is added to the container last.
                    switch (item.viewType) {
                        case 0:
                            contentShowView = new ContentShowView(context);
                            contentShowView.setLayoutParams(params);
                            contentShowView.init((BaseActivity) context, item, result);
                            container.addView(contentShowView);
                            break;
                        case 2:
                            commodityDetailPageView = new CommodityDetailPageView(context);
                            commodityDetailPageView.setLayoutParams(params);
                            commodityDetailPageView.init((BaseActivity) context, item, result);
                            container.addView(commodityDetailPageView);
                            break;
                        case 3:
                            weiboDetailPageView = new WeiboDetailPageView(context);
                            weiboDetailPageView.setLayoutParams(params);
                            weiboDetailPageView.init((BaseActivity) context, item, result);
                            container.addView(weiboDetailPageView);
                            break;
                        case 301:
                            personDetailPageView = new PersonDetailPageView(context);
                            personDetailPageView.setLayoutParams(params);
                            personDetailPageView.init((BaseActivity) context, item, result);
                            container.addView(personDetailPageView);
                            break;
                        default:
                            contentShowView = new ContentShowView(context);
                            contentShowView.setLayoutParams(params);
                            contentShowView.init((BaseActivity) context, item, result);
                            container.addView(contentShowView);
                            break;
                    }
                }
            } else {
                // The status message from the loaded page is shown together with its status.
                ActionLauncher.showMessage((Activity) context, result.status.message, result.status);
            }
        } else {
            // A null result, from a thrown exception or a null return, shows the generic error
            // text without a status.
            ActionLauncher.showMessage((Activity) context, context.getString(R.string.errText), null);
        }
        this.dialog.dismiss();
        super.onPostExecute(htmlPage);
    }

    /**
     * Later casts treat context as an Activity for the default view type and for messages, and as
     * a BaseActivity when views are added.
     */
    public ContentLoadTask(Context context, ActionItem actionItem, String url, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
        this.context = context;
        this.item = actionItem;
        this.mode = mode;
        this.innerItem = innerItem;
        this.container = container;
        this.params = params;
        this.url = url;
        this.dialog = LoadingDialog.create(context);
        this.dialog.show();
    }

    private HtmlPage loadContent() {
        try {
            // Types 2, 3 and 301 pass an empty source id, 0 in the optimization slot, width 200
            // and true; the default branch passes the real source id, the stored NoOptimize value,
            // a screen-derived width and false.
            switch (this.item.viewType) {
                case 2:
                    this.result = ApiClient.loadHtmlPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.url, 1, 0, "", "", 200, this.item, true);
                    break;
                case 3:
                case 301:
                    this.result = ApiClient.loadDetailPage(this.context, this.item.zid, this.item.actionId, "", this.item.actionParam + this.url, 1, 0, "", "", 200, this.item, true);
                    break;
                default:
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // Leaves 40 pixels of margin: a 720-pixel-wide screen gives 680.
                    int width = displayMetrics.widthPixels - 40;
                    // Only a screen exactly 40 pixels wide yields 0 here, and then 280 is used.
                    if (width == 0) {
                        width = 280;
                    }
                    // Reads NoOptimize from the private htmlshow preferences, defaulting to 0 when
                    // unset.
                    int noOptimize = this.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("NoOptimize", 0);
                    this.result = ApiClient.loadHtmlPage(this.context, this.item.zid, this.item.actionId, this.item.sourceId, this.item.actionParam + this.url, 1, noOptimize, "", "", width, this.item, false);
                    break;
            }
        } catch (Exception e) {
            // A failure is only printed; result stays null on a first run, and onPostExecute then
            // reports the generic error.
            e.printStackTrace();
        }
        return this.result;
    }
}
