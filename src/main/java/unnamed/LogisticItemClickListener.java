/*
 * Handles a tap on one logistics entry. It clears selected on every item in the list, marks the
 * tapped item, redraws the list, and then starts a thread that loads that item's delivery details.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.view.WeShopLogisticView;

import java.util.List;

public final class LogisticItemClickListener implements View.OnClickListener {

	final WeShopLogisticView view;
	
	private List list;
	
	final ActionItem item;
	
	public LogisticItemClickListener(WeShopLogisticView view, List list, ActionItem item){
		this.view = view;
		this.list = list;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		
		for (int i = 0; i < list.size(); i++) {
			((ActionItem) list.get(i)).selected = false;
		}
		// 当前节点选中
		item.selected = true;
		view.updateList(list, WeShopLogisticView.getListContainer(view));//更新列表UI
		
		// 开启线程获取物流当前配送信息
		new Thread(new LogisticLoadRunnable(this)).start();
	}
}
