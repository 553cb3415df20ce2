/*
 * Gives a Menu to the wrapped ContentShowView and rebuilds it, passing true only when OrgURL is
 * non-empty.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3644810.view.ContentShowView;

public class ContentShowMenuHelper {
	public final ContentShowView	contentView;

	public ContentShowMenuHelper(ContentShowView view) {
		contentView = view;
	}

	public void updateMenu(Menu menu) {
        contentView.mMenu = menu;
        contentView.reloadMenu(!contentView.OrgURL.equals(""));
	}
}
