package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.component.LayoutImageView;
import cn.zhui.client3644810.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Adapter for comment rows. Rows are recycled through a CommentViewHolder stored as the view's
 * tag.
 */
public final class CommentListAdapter extends BaseListAdapter
{
  final WeShopCommentListView commentList;
  BaseActivity activity;
  ArrayList items;
  private LayoutInflater inflater;
  private int avatarSize = 0;

  public CommentListAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, CommentListConfig paramCommentListConfig, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramCommentListConfig, paramArrayList);
    this.commentList = paramWeShopCommentListView;
    this.activity = paramBaseActivity;
    this.inflater = LayoutInflater.from(paramBaseActivity);
    this.items = paramArrayList;
    // 40dp is converted to pixels once and used both to request the avatar thumbnail and to size
    // the loaded image.
    this.avatarSize = DensityUtil.dpToPx(paramBaseActivity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // Ids follow positions, so they shift when an item is removed.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    CommentItem localCommentItem = (CommentItem)this.items.get(paramInt);
    // A null item or a null avatarUrl skips all binding and returns convertView as given, which
    // may be null.
    if ((localCommentItem != null) && (localCommentItem.avatarUrl != null))
    {
      CommentViewHolder localCommentViewHolder;
      // A recycled row is reused only if it carries a holder tag. Otherwise a new row is inflated
      // and each child is looked up once.
      if ((paramView != null) && (paramView.getTag() != null))
      {
        localCommentViewHolder = (CommentViewHolder)paramView.getTag();
      }
      else
      {
        paramView = this.inflater.inflate(R.layout.weshop_list_comment, null);
        localCommentViewHolder = new CommentViewHolder(this.commentList);
        localCommentViewHolder.avatar = ((ImageView)paramView.findViewById(R.id.imgvProfile));
        localCommentViewHolder.nickname = ((TextView)paramView.findViewById(R.id.txtName));
        localCommentViewHolder.badge = ((ImageView)paramView.findViewById(R.id.badge));
        localCommentViewHolder.content = ((TextView)paramView.findViewById(R.id.txtCommentContent));
        localCommentViewHolder.time = ((TextView)paramView.findViewById(R.id.txtComment));
        localCommentViewHolder.replyIcon = ((ImageView)paramView.findViewById(R.id.item_content));
        localCommentViewHolder.deleteButton = ((TextView)paramView.findViewById(R.id.txtReplyBuild));
        localCommentViewHolder.pictures = ((LayoutImageView)paramView.findViewById(R.id.layoutimgv));
        localCommentViewHolder.replyCountText = ((TextView)paramView.findViewById(R.id.txtApproveCount));
        localCommentViewHolder.reportLayout = ((LinearLayout)paramView.findViewById(R.id.layoutApprove));
        paramView.setTag(localCommentViewHolder);
      }
      // Type 222 shows the report area and reply count and hides the reply icon; others do the
      // reverse. Both branches set both views because recycled rows keep their old visibility.
      if (WeShopCommentListView.getRequest(this.commentList).actionType == 222)
      {
        localCommentViewHolder.reportLayout.setVisibility(0);
        localCommentViewHolder.replyIcon.setVisibility(8);
        // The count text is the string resource, a space, then replyCount.
        localCommentViewHolder.replyCountText.setText(this.activity.getResources().getString(R.string.approve_count) + " " + localCommentItem.replyCount);
      }
      else
      {
        localCommentViewHolder.replyIcon.setVisibility(0);
        localCommentViewHolder.reportLayout.setVisibility(8);
      }
      // Null or empty pictures hide the picture strip (8 is View.GONE).
      if ((localCommentItem.pictures == null) || (localCommentItem.pictures.size() <= 0))
      {
        localCommentViewHolder.pictures.setVisibility(8);
      }
      else
      {
        localCommentViewHolder.pictures.setVisibility(0);
        localCommentViewHolder.pictures.setImageResource(this.activity, localCommentItem.pictures);
      }
      // avatarUrl is non-null here. An empty string hides the avatar instead of loading it.
      if (!localCommentItem.avatarUrl.equals(""))
      {
        localCommentViewHolder.avatar.setVisibility(0);
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, localCommentItem.avatarUrl, this.avatarSize, this.avatarSize), localCommentViewHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        localCommentViewHolder.avatar.setVisibility(8);
      }
      // nickname, content and time are compared with equals("") directly, so each must be
      // non-null.
      if (!localCommentItem.nickname.equals(""))
      {
        localCommentViewHolder.nickname.setVisibility(0);
        localCommentViewHolder.nickname.setText(localCommentItem.nickname);
      }
      else
      {
        localCommentViewHolder.nickname.setVisibility(8);
      }
      // badgeType 0 hides the badge, 1 picks one image, and any other value picks the other.
      if (localCommentItem.badgeType != 0)
      {
        localCommentViewHolder.badge.setVisibility(0);
        if (localCommentItem.badgeType == 1)
          localCommentViewHolder.badge.setImageResource(R.drawable.hpage_flower);
        else
          localCommentViewHolder.badge.setImageResource(R.drawable.badge_vip);
      }
      else
      {
        localCommentViewHolder.badge.setVisibility(8);
      }
      if (!localCommentItem.content.equals(""))
      {
        localCommentViewHolder.content.setVisibility(0);
        localCommentViewHolder.content.setText(localCommentItem.content);
      }
      else
      {
        localCommentViewHolder.content.setVisibility(8);
      }
      if (!localCommentItem.time.equals(""))
      {
        localCommentViewHolder.time.setVisibility(0);
        localCommentViewHolder.time.setText(localCommentItem.time);
      }
      else
      {
        localCommentViewHolder.time.setVisibility(8);
      }
      if (localCommentItem.canReply)
      {
        localCommentViewHolder.deleteButton.setVisibility(0);
        localCommentViewHolder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, localCommentItem, paramInt));
      }
      else
      {
        localCommentViewHolder.deleteButton.setVisibility(8);
      }
      // Listeners are made new on every bind so they capture this row's item and position, not
      // those of a recycled row.
      localCommentViewHolder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, localCommentItem, paramInt));
      localCommentViewHolder.reportLayout.setOnClickListener(new CommentReportClickListener(this, localCommentItem, localCommentViewHolder));
      localCommentViewHolder.avatar.setOnClickListener(new CommentUserClickListener(this, localCommentItem));
    }
    return paramView;
  }
}
