/*
 * Sets up the HTML-mode screen on the host activity. It binds the toolbar views, then either
 * attaches navigation handlers or hides the navigation controls, configures the WebView and loads
 * the start URL. It writes lastUrl, currentUrl and webView on the activity. Each listener and
 * client it creates receives this task and reaches the activity through owner.activity. Because it
 * touches views, it has to run on the UI thread after the layout holding these ids is set.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3644810.HtmlModeActivity;
import cn.zhui.client3644810.JavascriptInterface;
import cn.zhui.client3644810.R;

final class HtmlModeInitTask implements Runnable
{
    /**
     * Holds the activity being set up; the listeners created below reach that activity through
     * this field.
     */
    final HtmlModeHost owner;

    HtmlModeInitTask(HtmlModeHost owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        // Clears the previous URL and starts from the URL in the launch params, so the first load
        // has no prior page recorded.
        owner.activity.lastUrl = "";
        owner.activity.currentUrl = owner.activity.params.url;
        HtmlModeActivity.bindTopBar(owner.activity, (LinearLayout)owner.activity.findViewById(R.id.html_top_bar));
        HtmlModeActivity.bindBackButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.html_back));
        HtmlModeActivity.bindForwardButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.html_forward));
        HtmlModeActivity.bindRefreshButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.item_content));
        HtmlModeActivity.bindHomeButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.html_home));
        HtmlModeActivity.bindMenuButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.html_menu));
        HtmlModeActivity.bindCloseButton(owner.activity, (ImageView)owner.activity.findViewById(R.id.html_close));
        HtmlModeActivity.getLoadingView(owner.activity).setVisibility(View.GONE);
        // With navigation enabled, back, forward, refresh and home get click handlers, home also
        // gets a touch handler, and the bottom bar gets a ViewDragTouchListener. Otherwise home,
        // the bottom bar and close are hidden.
        if(owner.activity.params.navEnabled)
        {
            HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new HtmlBackClickListener(this));
            HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new HtmlForwardClickListener(this));
            HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new HtmlRefreshClickListener(this));
            HtmlModeActivity.getHomeButton(owner.activity).setOnClickListener(new HtmlHomeClickListener(this));
            HtmlModeActivity.getHomeButton(owner.activity).setOnTouchListener(new HtmlBackTouchListener(this));
            HtmlModeActivity.getBottomBar(owner.activity).setOnTouchListener(new ViewDragTouchListener(this));
        } else
        {
            HtmlModeActivity.getHomeButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getBottomBar(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getCloseButton(owner.activity).setVisibility(View.GONE);
        }
        // Assigns the activity's webView field first, because every setting call below goes
        // through that field.
        owner.activity.webView = (WebView)owner.activity.findViewById(R.id.html_web);
        owner.activity.webView.getSettings().setJavaScriptEnabled(true);
        owner.activity.webView.getSettings().setSaveFormData(false);
        owner.activity.webView.getSettings().setSavePassword(false);
        owner.activity.webView.getSettings().setSupportZoom(false);
        owner.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        owner.activity.webView.requestFocus(View.FOCUS_DOWN);
        owner.activity.webView.getSettings().setDatabaseEnabled(true);
        owner.activity.webView.getSettings().setDomStorageEnabled(true);
        owner.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        owner.activity.webView.setOnTouchListener(new FocusTouchListener(this));
        owner.activity.webView.setDownloadListener(new HtmlDownloadListener(this));
        owner.activity.webView.getSettings().setSupportMultipleWindows(false);
        owner.activity.webView.getSettings().setUseWideViewPort(true);
        owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Page scripts reach the JavascriptInterface object as window.zhuievent. This relies on
        // JavaScript being enabled above.
        owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");
        owner.activity.webView.setWebViewClient(new HtmlWebViewClient(this));
        // Network image blocking is set before loadUrl so that it applies to the first page.
        owner.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loads the start URL and logs it under the AppDebug tag.
        owner.activity.webView.loadUrl(owner.activity.currentUrl);
        ApiClient.log("AppDebug", owner.activity.currentUrl);
    }
}
