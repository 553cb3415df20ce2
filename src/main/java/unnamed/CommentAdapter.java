/*
 * Feeds a list view with comment rows and clickable header rows built from a list of DetailItem
 * entries. getView picks the row kind per item: an empty text marks a comment, drawn into a
 * recycled comment_view through a WeiboCommentViewHolder, while a CommentHeaderItem with text gets
 * a fresh comment_view showing only its title. The list is held by reference, so rows the tab code
 * appends to items also land in the caller's list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseAdapter {
	final WeiboDetailPageView detailView;
	BaseActivity activity;
	/**
	 * Shared with whoever built the adapter; the tab code appends a header row to it, and getView
	 * casts each entry to DetailItem.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	public CommentAdapter(WeiboDetailPageView page, BaseActivity activity,
			ArrayList list) {
		this.detailView = page;
		this.activity = activity;
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = list;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int position) {
		return this.items.get(position);
	}

	public final long getItemId(int position) {
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		DetailItem item = (DetailItem) this.items.get(position);
		if (item != null) {
			// Empty text selects a comment row; any other text is a header row, and only a
			// CommentHeaderItem of that kind is drawn.
			if (item.text.equals("")) {
				WeiboCommentViewHolder holder;
				// Only views tagged with a WeiboCommentViewHolder are reused. Header rows carry no
				// tag, so they are re-inflated rather than filled as comments.
				if ((v == null) || (v.getTag() == null)
						|| (!(v.getTag() instanceof WeiboCommentViewHolder))) {
					holder = new WeiboCommentViewHolder(this);
					v = this.inflater.inflate(R.layout.comment_view, null);
					holder.avatar = ((ImageView) v
							.findViewById(R.id.avatar));
					holder.name = ((TextView) v
							.findViewById(R.id.name));
					holder.content = ((TextView) v
							.findViewById(R.id.content));
					v.findViewById(R.id.title).setVisibility(View.GONE);
					v.setTag(holder);
				} else {
					holder = (WeiboCommentViewHolder) v.getTag();
				}
				if (!item.user.smallAvatarUrl.equals("")) {
					holder.avatar.setVisibility(View.VISIBLE);
					// One 32dp pixel value serves as both the requested image size and the drawn
					// size.
					int px = DensityUtil.dpToPx(activity, 32.0F);
					activity.imageLoader.loadImage(
							activity,
							ApiClient.getImageUrl(activity,
									item.user.smallAvatarUrl, px, px),
							holder.avatar, activity.defaultImage, px, px, null, 0);
					// New listeners are attached on every bind, so a recycled row always clicks
					// through to its current item.
					holder.avatar.setOnClickListener(new CommentAvatarClickListener(
							this, item));
				} else {
					holder.avatar.setVisibility(View.GONE);
				}
				if (!item.user.name.equals("")) {
					holder.name.setVisibility(View.VISIBLE);
					holder.name.setText(item.user.name);
					holder.name
							.setOnClickListener(new CommentNameClickListener(
									this, item));
				} else {
					holder.name.setVisibility(View.GONE);
				}
				// Content shows only when there are segments, which the page's fillTextSegments
				// renders into the TextView.
				if ((item.segments != null) && (item.segments.size() != 0)) {
					holder.content.setVisibility(View.VISIBLE);
					WeiboDetailPageView.fillTextSegments(detailView, item.segments, holder.content);
				} else {
					holder.content.setVisibility(View.GONE);
				}
			} else if (item instanceof CommentHeaderItem) {
				// Always inflated afresh; the title takes the text_main colour while avatar, name
				// and content are hidden.
				v = this.inflater.inflate(R.layout.comment_view, null);
				TextView title = (TextView) v
						.findViewById(R.id.title);
				title.setTextColor(this.detailView.getResources().getColor(R.color.text_main));
				title.setVisibility(View.VISIBLE);
				v.findViewById(R.id.avatar).setVisibility(View.GONE);
				v.findViewById(R.id.name).setVisibility(View.GONE);
				v.findViewById(R.id.content).setVisibility(View.GONE);
				title.setText(item.text);
				// Tapping the header shows the page's progress dialog and runs its refresh on a
				// new thread.
				v.setOnClickListener(new CommentRefreshClickListener(this));
			}
		}

		return v;
	}
}
