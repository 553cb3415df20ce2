/*
 * List adapter for a product's comments. Each row is inflated from weshop_list_comment2, and every
 * bind shows or hides each part of the row from the CommentItem and loads its avatar through the
 * activity's image loader. Each bind also attaches new delete, reply and profile listeners; all
 * three receive this adapter and the item, and the first two also get the position. The adapter
 * holds the same list those listeners work on, so each getCount and getView reflects their
 * changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.LayoutImageView;
import cn.zhui.client3644810.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Adapter for comment rows. Each row's child views are cached in a ShopDetailCommentViewHolder stored as
 * the view tag.
 */
public final class ShopDetailCommentAdapter extends BaseAdapter {

	/**
	 * Package-visible, like items, for code that is handed this adapter.
	 */
	final WeShopDetailPageView view;
	
	/**
	 * Holds CommentItem entries. Delete handling removes entries from this same list.
	 */
	ArrayList items;
	
	/**
	 * Obtained once from the page's activity in the constructor and reused for every row.
	 */
	private LayoutInflater inflater;
	
	private int thumbSize;

	public ShopDetailCommentAdapter(WeShopDetailPageView view, ArrayList items) {
		this.view = view;
		// The list is stored by reference, so changes made through it show on the next getCount
		// and getView.
		this.items = items;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
		// Avatar edge of 40 dip in pixels, e.g. 80 px at density 2.0. It is used both as the
		// requested image size and as the display size.
		thumbSize = DensityUtil.dpToPx(WeShopDetailPageView.getActivity(view), 40.0F);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so the ids of later entries shift when an earlier entry
		// is removed.
		return position;
	}

	// 为商品点评列表中的每一项动态的生成一个View
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		
		// 获取评论对象
		final CommentItem commentItem = (CommentItem) items.get(position);

		// A null entry returns the recycled view unchanged, which is null when no view was passed
		// in.
		if (commentItem == null) {
			return convertView;
		}

		ShopDetailCommentViewHolder holder = null;

		// Only freshly inflated rows look up their child views. Recycled rows reuse the holder
		// from the tag.
		if (convertView == null) {
			// 载入行布局
			convertView = inflater.inflate(R.layout.weshop_list_comment2, null);
			// 初始化行视图持有者对象
			holder = new ShopDetailCommentViewHolder(this);
			
			// 初始化ImageView
			holder.avatarView = (ImageView) convertView.findViewById(R.id.imgvProfile);
			
			// 初始化Profile等级图标
			holder.badgeView = (ImageView) convertView.findViewById(R.id.imgvGrade);
			
			// 初始化ImageView
			holder.replyIcon = (ImageView) convertView.findViewById(R.id.imgvStar);
			
			// 初始化TextView
			holder.nameView = (TextView) convertView.findViewById(R.id.txtName);
			
			// txtComment shows the comment's time; the comment text itself goes to
			// txtCommentContent.
			holder.timeView = (TextView) convertView.findViewById(R.id.txtComment);
			
			// 初始化TextView
			holder.contentView = (TextView) convertView.findViewById(R.id.txtCommentContent);
			
			// This view acts as the delete control: its visibility follows deletable and its
			// listener is DeleteClickListener.
			holder.deleteView = (TextView) convertView.findViewById(R.id.txtReplyBuild);
			
			// A LayoutImageView that takes a comment's whole image list in one call.
			holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.layoutimgv);
			
			// 为行对象增加TAG
			convertView.setTag(holder);
		} else {
			// 获取持有者对象
			holder = (ShopDetailCommentViewHolder) convertView.getTag();
		}
		
		//如果有图片则显示
		if (commentItem.images == null || commentItem.images.size() <= 0) {// 图片不存在
			// Each field sets visibility on both branches, because a recycled row still carries
			// the previous item's state.
			holder.imagesView.setVisibility(View.GONE);
		} else {
			holder.imagesView.setVisibility(View.VISIBLE);
			// Passes the entire images list to the layout, together with the activity, on every
			// bind.
			holder.imagesView.setImageResource(WeShopDetailPageView.getActivity(view),commentItem.images);
		}
		
		// 头像处理
		if (!commentItem.avatarUrl.equals("")) {
			// avatarUrl, name, time and content are compared with equals, so they must not be
			// null. Only an empty string hides the matching view.
			holder.avatarView.setVisibility(View.VISIBLE);
			// Both the URL request and the loader use thumbSize for width and height, for example
			// 80 by 80 pixels at density 2.0.
			WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view),
					ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), commentItem.avatarUrl, thumbSize, thumbSize), holder.avatarView,
					WeShopDetailPageView.getActivity(view).defaultImage, thumbSize, thumbSize, null, 0);
		} else {
			holder.avatarView.setVisibility(View.GONE);
		}
		
		//显示用户名
		if (!commentItem.name.equals("")) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(commentItem.name);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		
		// 显示头像装饰图标
		if (commentItem.badge != 0) {
			// Any non-zero badge shows the icon; the branch below only picks which image it shows.
			holder.badgeView.setVisibility(View.VISIBLE);
			// Badge 1 shows the flower, and any other non-zero value shows the VIP badge.
			if (commentItem.badge == 1) {
				holder.badgeView.setImageResource(R.drawable.hpage_flower);
			} else {
				holder.badgeView.setImageResource(R.drawable.badge_vip);
			}
		} else {
			holder.badgeView.setVisibility(View.GONE);
		}
		
		// 显示评论备注
		if (!commentItem.time.equals("")) {
			holder.timeView.setVisibility(View.VISIBLE);
			// Shown as received, with no formatting applied here.
			holder.timeView.setText(commentItem.time);
		} else {
			holder.timeView.setVisibility(View.GONE);
		}
		
		// 显示评论内容
		if (!commentItem.content.equals("")) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(commentItem.content);
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		
		//显示回复
		if (commentItem.deletable) {
			// Only the visibility changes here. The delete listener is attached below in either
			// case, but a GONE view receives no taps.
			holder.deleteView.setVisibility(View.VISIBLE);
		} else {
			holder.deleteView.setVisibility(View.GONE);
		}
		
		// Listeners are replaced on every bind so that they capture this row's item and position,
		// not those of the row's previous item.
		holder.deleteView.setOnClickListener(new DeleteClickListener(this, commentItem, position));
		
		//点击回复
		holder.replyIcon.setOnClickListener(new ReplyClickListener(this, commentItem, position));
		
		//点击头像
		holder.avatarView.setOnClickListener(new UserProfileClickListener(this, commentItem));
		
		// 返回行视图
		return convertView;
	}
}
