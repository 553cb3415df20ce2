/*
 * Adapts a list of friend posts into list rows of two kinds. getItemViewType sorts each post by
 * whether it has pictures. getView inflates one shared layout, fills a holder of the matching kind
 * and stores it as the row's tag. On later calls it rebinds the avatar and texts through that tag.
 * The list is held by reference, so changes to it show once the adapter is told the data changed.
 */
package unnamed;

import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.LayoutImageView;
import cn.zhui.client3644810.component.RoundImageView;
import cn.zhui.client3644810.view.WeShopFriendDynamicView;

/** The friend feed's rows: with pictures (FriendDynamicPicturesHolder) or with an extra line (FriendDynamicExtraHolder). */
public final class FriendDynamicAdapter extends BaseAdapter {

	/**
	 * Only handed on to the holders' constructors.
	 */
	private final WeShopFriendDynamicView view;

	private final BaseActivity activity;

	/**
	 * Not copied; getCount and getView read it live, and a position out of range makes get throw.
	 */
	private final List<FriendDynamic> items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List<FriendDynamic> items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is a post with pictures and type 1 a post without. With two types declared, the
		// list only hands back a recycled row of the same type, so a reused row's tag fits the
		// post.
		return this.items.get(position).images.isEmpty() ? 1 : 0;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		FriendDynamic item = this.items.get(position);
		if (row == null) {
			// Both kinds use the same layout, and each kind hides the view that the other kind
			// uses.
			row = View.inflate(this.activity, R.layout.friend_dynamic_item, null);
			if (getItemViewType(position) == 0) {
				FriendDynamicPicturesHolder a = new FriendDynamicPicturesHolder(this.view);
				a.avatar = (RoundImageView) row.findViewById(R.id.friend_avatar);
				a.nameView = (TextView) row.findViewById(R.id.friend_name);
				a.timeView = (TextView) row.findViewById(R.id.friend_time);
				a.titleView = (TextView) row.findViewById(R.id.friend_title);
				a.contentView = (TextView) row.findViewById(R.id.friend_content);
				a.headerLayout = (LinearLayout) row.findViewById(R.id.friend_header);
				a.bodyLayout = (LinearLayout) row.findViewById(R.id.friend_body);
				a.iconView = (ImageView) row.findViewById(R.id.friend_icon);
				a.imagesView = (LayoutImageView) row.findViewById(R.id.friend_images);
				row.findViewById(R.id.friend_extra).setVisibility(View.GONE);
				row.setTag(a);
			}
			else {
				FriendDynamicExtraHolder b = new FriendDynamicExtraHolder(this.view);
				b.avatar = (RoundImageView) row.findViewById(R.id.friend_avatar);
				b.nameView = (TextView) row.findViewById(R.id.friend_name);
				b.timeView = (TextView) row.findViewById(R.id.friend_time);
				b.titleView = (TextView) row.findViewById(R.id.friend_title);
				b.contentView = (TextView) row.findViewById(R.id.friend_content);
				b.headerLayout = (LinearLayout) row.findViewById(R.id.friend_header);
				b.bodyLayout = (LinearLayout) row.findViewById(R.id.friend_body);
				b.iconView = (ImageView) row.findViewById(R.id.friend_icon);
				b.extraView = (TextView) row.findViewById(R.id.friend_extra);
				row.findViewById(R.id.friend_images).setVisibility(View.GONE);
				row.setTag(b);
			}
		}
		// The avatar's pixel size, used as both width and height for the address and for the load.
		int size = DensityUtil.dpToPx(this.activity, 40.0F);
		// The tag, not the view type, decides how to bind, so a recycled row is bound through the
		// holder it was built with.
		if (row.getTag() instanceof FriendDynamicPicturesHolder) {
			FriendDynamicPicturesHolder a = (FriendDynamicPicturesHolder) row.getTag();
			// ApiClient.getImageUrl turns the avatar path into a sized address; the activity's
			// defaultImage shows until the image arrives.
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, size, size), a.avatar, this.activity.defaultImage, size, size, null, 0);
			a.nameView.setText(item.name);
			a.timeView.setText(item.time);
			a.titleView.setText(item.title);
			a.contentView.setText(item.content);
			// The picture grid gets the whole list; rows of this kind are made for posts with at
			// least one image.
			a.imagesView.setImageResource(this.activity, item.images);
		}
		else {
			FriendDynamicExtraHolder b = (FriendDynamicExtraHolder) row.getTag();
			this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.avatarUrl, size, size), b.avatar, this.activity.defaultImage, size, size, null, 0);
			b.nameView.setText(item.name);
			b.timeView.setText(item.time);
			b.titleView.setText(item.title);
			b.contentView.setText(item.content);
			b.extraView.setText(item.extra);
		}
		return row;
	}
}
