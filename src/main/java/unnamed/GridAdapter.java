/*
 * Binds each card to a row inflated from the given layout: its image goes into R.id.icon, its
 * title into R.id.title, and R.id.content is always hidden. A row offered by the list is reused.
 * No holder is kept, so the views are looked up again on every bind.
 */
package unnamed;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CListFullView;

/** The cards of the full list: image and title. */
public class GridAdapter extends BaseAdapter {

	/**
	 * Public and read live; replacing or changing it takes effect on the next bind.
	 */
	public ArrayList<CardItem> cards;

	private final Context context;

	private final int layout;

	/**
	 * The view argument is not kept.
	 */
	public GridAdapter(CListFullView view, Context context, int layout, ArrayList<CardItem> cards) {
		this.context = context;
		this.layout = layout;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		return this.cards.size();
	}

	@Override
	public Object getItem(int position) {
		return this.cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(this.context).inflate(this.layout, null);
		}
		CardItem card = this.cards.get(position);
		// The context has to be a BaseActivity, or this cast throws.
		BaseActivity activity = (BaseActivity) this.context;
		activity.imageLoader.loadImage(activity, card.imageUrl, (ImageView) row.findViewById(R.id.icon), activity.defaultImage, 0, 0, null, 0);
		((TextView) row.findViewById(R.id.title)).setText(card.title);
		row.findViewById(R.id.content).setVisibility(View.GONE);
		return row;
	}
}
