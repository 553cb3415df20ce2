/*
 * Routes BaseAdapter's getView straight to the abstract getItemView, so each subclass builds its
 * rows there. The constructor takes an activity, a config and an item list but stores none of
 * them, so a subclass keeps any data it needs itself.
 */
package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3644810.BaseActivity;

/** An adapter of a server list; subclasses make the rows in getItemView. */
public abstract class BaseListAdapter extends BaseAdapter {

	public BaseListAdapter(BaseActivity activity, CommentListConfig config, List items) {
	}

	protected abstract View getItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The call passes convertView on unchanged, so any reuse of recycled rows is up to
		// getItemView.
		return getItemView(position, convertView, parent);
	}
}
