/*
 * Fetches a module page from the server off the UI thread and then opens it. A launch mode of 0 or
 * more starts BaseActivity with the page and item in extras. A negative mode adds a ModulePageView
 * into the given container instead. The progress dialog is shown when the task is built and
 * dismissed after the result is handled.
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
import cn.zhui.client3644810.view.ModulePageView;

/**
 * The AsyncTask used for retrieving response from the server.
 * 
 */
public final class OpenPageTask extends AsyncTask {
	
	private Context context;
	
	private ActionItem actionItem;
	
	/**
	 * Set by fetchPage on the background thread and read by onPostExecute; it stays null if the
	 * request throws.
	 */
	private PageResult result;
	private LoadingDialog progressDialog;
	private int launchMode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent intent;
	private String suffix;
	
	public OpenPageTask(Context parent, ActionItem item, String suffix, int mode, InnerItem inner, LayoutRelative container, RelativeLayout.LayoutParams params) {
		
		this.context = parent;
		this.actionItem = item;
		this.launchMode = mode;
		this.innerItem = inner;
		this.container = container;
		this.layoutParams = params;
		this.suffix = suffix;
		
		// The dialog is visible from construction on, before the task is executed, and is closed
		// at the end of onPostExecute.
		this.progressDialog = LoadingDialog.create(this.context);
		this.progressDialog.show();
	}
	
	@Override
	protected final Object doInBackground(Object[] params) {
				
		// The page is fetched here, on the background thread.
		return this.fetchPage();
	}

	@Override
	protected final void onPostExecute(Object result) {
		
		// page and this.result are the same object, since fetchPage returns the field it sets.
		PageResult page = (PageResult) result;
		
		// Is page response success?
		if (this.result != null) {
						
			if (this.result.status.success) {
				
				// New card
				if (this.launchMode >= 0) {
					
					// The whole page result and action item travel as extras, together with the
					// item's separate ids and parameter.
					this.intent = new Intent(this.context, BaseActivity.class);
					
					this.intent.putExtra("ModulePage", this.result);
					this.intent.putExtra("ActionItem", this.actionItem);
					
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",  this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
							
					// Items that do not keep history are launched so that they leave no entry on
					// the back stack.
					if (!this.actionItem.keepHistory) {
								
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
							
					// Mode 0 starts the activity plainly; mode 1 starts it for a result from the
					// calling activity, so the context must be an Activity.
					if (this.launchMode == 0) {
									
						this.context.startActivity(this.intent);
					}
					else if (this.launchMode == 1) {
									
						((Activity) this.context).startActivityForResult(this.intent, 60234);
					}
				}
				// In-place
				else {
					
					// In-place mode needs the context to be a BaseActivity, and it uses the layout
					// params and container given to the constructor.
					ModulePageView pageView = new ModulePageView(this.context);
					pageView.setLayoutParams(this.layoutParams);
					pageView.bind((BaseActivity) this.context, this.actionItem, this.result);
								
					this.container.addView(pageView);
				}
			}
			// The request is rejected for some reason
			else {

				// The server's status message and status are passed to ActionLauncher to show.
				ActionLauncher.showMessage((Activity) this.context, this.result.status.message, this.result.status);
			}
		}
		// No response was received
		else {
			
			// A null result covers both a thrown request and a request that returned nothing.
			ActionLauncher.showMessage((Activity) this.context, this.context.getString(R.string.error_server_unreachable), null);
		}
		
		// Close the progress bar
		this.progressDialog.dismiss();

		super.onPostExecute(page);
	}
	
	private PageResult fetchPage() {
		
		try {
			
			// The suffix is joined straight onto the action parameter; for example "a" + "b" sends
			// "ab".
			this.result = ApiClient.requestPage(this.context, this.actionItem.url, this.actionItem.actionParam + this.suffix);			
		}
		catch(Exception e) {
			
			// The exception is only printed, and the null result leads to the unreachable-server
			// message.
			e.printStackTrace();
		}
		
		return this.result;
	}
}
