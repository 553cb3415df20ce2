/*
 * On each timer run, sends a new Message with code 1 to the layout's handler, so the flip runs on
 * that handler's thread.
 */
package unnamed;

import android.os.Message;

import cn.zhui.client3644810.component.ModulePageLayout;

import java.util.TimerTask;

public final class PageFlipTask extends TimerTask {
    private ModulePageLayout layout;

    public PageFlipTask(ModulePageLayout pageLayout) {
        super();
        layout = pageLayout;
    }

    public final void run() {
        Message msg = new Message();
        msg.what = 1;
        layout.handler.sendMessage(msg);
    }
}
