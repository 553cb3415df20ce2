/*
 * Binds the comment list's items to recycled rows of the comment layout and wires each row's
 * controls. A row reuses the view holder stored as its tag, so every bind sets each view's
 * visibility in both branches. The request's action type chooses between report-area rows and
 * reply-icon rows. Listeners made on each bind carry the comment and position to the reply,
 * delete, report and profile handlers.
 */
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

public final class CommentListAdapter extends BaseListAdapter
{
  /**
   * The owning list view. Listeners reach its dialog, handler and input box through this field.
   */
  final WeShopCommentListView commentList;
  BaseActivity activity;
  /**
   * The list the list view also fills. Rows and clicks read it by position, so it must match what
   * the list view shows.
   */
  ArrayList items;
  private LayoutInflater inflater;
  /**
   * Avatar edge in pixels from 40 dp. It is used for both the image URL and the loader's target
   * size.
   */
  private int avatarSize = 0;

  public CommentListAdapter(WeShopCommentListView commentList, BaseActivity activity, CommentListConfig config, ArrayList items)
  {
    super(activity, config, items);
    this.commentList = commentList;
    this.activity = activity;
    this.inflater = LayoutInflater.from(activity);
    this.items = items;
    this.avatarSize = DensityUtil.dpToPx(activity, 40.0F);
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position serves as the id, so ids shift when an item is removed.
    return position;
  }

  @Override
  public final View getItemView(int position, View convertView, ViewGroup parent)
  {
    CommentItem comment = (CommentItem)this.items.get(position);
    // A null item, or one with a null avatar URL, skips all binding and returns convertView as
    // given, which may be null.
    if ((comment != null) && (comment.avatarUrl != null))
    {
      CommentViewHolder holder;
      // A convertView without a tag holds no holder, so it is replaced by a fresh inflation.
      if ((convertView != null) && (convertView.getTag() != null))
      {
        holder = (CommentViewHolder)convertView.getTag();
      }
      else
      {
        // Inflated with no parent, so the root's layout params from the layout file are not
        // applied.
        convertView = this.inflater.inflate(R.layout.weshop_list_comment, null);
        holder = new CommentViewHolder(this.commentList);
        holder.avatar = ((ImageView)convertView.findViewById(R.id.imgvProfile));
        holder.nickname = ((TextView)convertView.findViewById(R.id.txtName));
        holder.badge = ((ImageView)convertView.findViewById(R.id.badge));
        holder.content = ((TextView)convertView.findViewById(R.id.txtCommentContent));
        holder.time = ((TextView)convertView.findViewById(R.id.txtComment));
        holder.replyIcon = ((ImageView)convertView.findViewById(R.id.item_content));
        holder.deleteButton = ((TextView)convertView.findViewById(R.id.txtReplyBuild));
        holder.pictures = ((LayoutImageView)convertView.findViewById(R.id.layoutimgv));
        holder.replyCountText = ((TextView)convertView.findViewById(R.id.txtApproveCount));
        holder.reportLayout = ((LinearLayout)convertView.findViewById(R.id.layoutApprove));
        // The tag lets later binds of this view skip the findViewById lookups.
        convertView.setTag(holder);
      }
      // Type 222 shows the report area and reply count and hides the reply icon; others do the
      // reverse. Both branches set both views because recycled rows keep their old visibility.
      if (WeShopCommentListView.getRequest(this.commentList).actionType == 222)
      {
        holder.reportLayout.setVisibility(View.VISIBLE);
        holder.replyIcon.setVisibility(View.GONE);
        holder.replyCountText.setText(this.activity.getResources().getString(R.string.approve_count) + " " + comment.replyCount);
      }
      else
      {
        holder.replyIcon.setVisibility(View.VISIBLE);
        holder.reportLayout.setVisibility(View.GONE);
      }
      // Null or empty pictures hide the picture strip.
      if ((comment.pictures == null) || (comment.pictures.size() <= 0))
      {
        holder.pictures.setVisibility(View.GONE);
      }
      else
      {
        holder.pictures.setVisibility(View.VISIBLE);
        holder.pictures.setImageResource(this.activity, comment.pictures);
      }
      // Only avatarUrl is null-checked. Nickname, content and time are compared with equals, so
      // they must be non-null.
      if (!comment.avatarUrl.equals(""))
      {
        holder.avatar.setVisibility(View.VISIBLE);
        // The image URL asks for an avatarSize by avatarSize square. The loader gets the same size
        // and the activity's default image.
        this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
      }
      else
      {
        holder.avatar.setVisibility(View.GONE);
      }
      if (!comment.nickname.equals(""))
      {
        holder.nickname.setVisibility(View.VISIBLE);
        holder.nickname.setText(comment.nickname);
      }
      else
      {
        holder.nickname.setVisibility(View.GONE);
      }
      // badgeType 0 hides the badge, 1 shows the flower image, and any other value, such as 2 or
      // -1, shows the VIP badge.
      if (comment.badgeType != 0)
      {
        holder.badge.setVisibility(View.VISIBLE);
        if (comment.badgeType == 1)
          holder.badge.setImageResource(R.drawable.hpage_flower);
        else
          holder.badge.setImageResource(R.drawable.badge_vip);
      }
      else
      {
        holder.badge.setVisibility(View.GONE);
      }
      if (!comment.content.equals(""))
      {
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(comment.content);
      }
      else
      {
        holder.content.setVisibility(View.GONE);
      }
      if (!comment.time.equals(""))
      {
        holder.time.setVisibility(View.VISIBLE);
        holder.time.setText(comment.time);
      }
      else
      {
        holder.time.setVisibility(View.GONE);
      }
      // canReply controls the txtReplyBuild view, which is used as the delete button. Its listener
      // holds this comment and position.
      if (comment.canReply)
      {
        holder.deleteButton.setVisibility(View.VISIBLE);
        holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, comment, position));
      }
      else
      {
        holder.deleteButton.setVisibility(View.GONE);
      }
      // Listeners are created on every bind, so a recycled row never keeps the previous comment.
      // The reply icon and report area get them even when hidden.
      holder.replyIcon.setOnClickListener(new CommentReplyClickListener(this, comment, position));
      // The report listener gets the holder so the approval result can update this row's count
      // text.
      holder.reportLayout.setOnClickListener(new CommentReportClickListener(this, comment, holder));
      holder.avatar.setOnClickListener(new CommentUserClickListener(this, comment));
    }
    return convertView;
  }
}
