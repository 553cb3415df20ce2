/*
 * Supplies the rows of an order detail list, drawing each entry of data.items as either a product
 * line or the order summary block. An item with a non-null detail becomes a product row with
 * image, optional tip, title, subtitle, price, quantity and up to two action buttons, each with
 * its own listener. An item whose detail is null shows five summary values taken from the
 * adapter's shared data, not from the item. convertView is reused only when it carries a tag, and
 * a null item returns convertView as passed in.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopOrderDetailPage;

// 
//         Module:列表适配器;(显示订单信息)
//         Function:订单详细Adapter;
public final class WeShopOrderDetailAdapter extends BaseAdapter
{
    /**
     * Package-visible; the holders and listeners created here receive this adapter.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Its items list sets the row count and the content of each row; its two summaries fill every
     * summary row.
     */
    private OrderDetailData data;

    public WeShopOrderDetailAdapter(WeShopOrderDetailPage orderDetailPage, BaseActivity baseActivity, OrderDetailData orderDetailData)
    {
        super();
        this.activity = baseActivity;
        // The inflater is obtained from the given activity, so rows are inflated with that
        // activity's context.
        this.inflater = (LayoutInflater)baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = orderDetailData;
    }
    @Override
    public final int getCount()
    {
        // items must be non-null. Null entries are counted as rows, but getView draws nothing for
        // them.
        return this.data.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.data.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids follow the position, so they change whenever the list order changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
    	OrderDetailItem item = data.items.get(position);
        // 
        //         Module:列表适配器;
        //         Function:单项视图处理方法;
        if (item != null)
        {
            if (item.detail != null)
            {
                //填充订单商品详细条目视图;(订单商品详情;)
                OrderDetailViewHolder viewHolder = null;
                // A view is reused only when it carries a tag; otherwise a new row is inflated and
                // a new holder is filled from it.
                if ((convertView == null) || (convertView.getTag() == null))
                {
                    viewHolder = new OrderDetailViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.item_orderdetail_item, null);
                    viewHolder.image = ((ImageView)convertView.findViewById(R.id.ItemOrderDetailImgImage));
                    viewHolder.tipText = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextTip));
                    viewHolder.titleText = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextTitle));
                    viewHolder.subtitleText = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextSubtitle));
                    viewHolder.priceText = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextPrice));
                    viewHolder.quantityText = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextQuantity));
                    viewHolder.actionFirst = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextFirstAction));
                    viewHolder.actionSecond = ((TextView)convertView.findViewById(R.id.ItemOrderDetailTextSecondAction));
                }
                else
                    viewHolder = (OrderDetailViewHolder)convertView.getTag();

                // The image URL is built from imagePath by ApiClient.getImageUrl with zero size
                // arguments and passed to the activity's image loader for this row's ImageView.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, item.imagePath, 0, 0), viewHolder.image, null, 0, 0, null, 0);
                // The tip shows only when it is non-null and non-empty. Otherwise it is set to
                // GONE and takes no space; for example, a tip of "" hides it. Visibility is set on
                // both branches so a reused row does not keep an earlier tip.
                if ((item.tip != null) && !item.tip.equals(""))
                {
                    viewHolder.tipText.setVisibility(View.VISIBLE);
                    viewHolder.tipText.setText(item.tip);
                }
                else
                    viewHolder.tipText.setVisibility(View.GONE);
                viewHolder.titleText.setText(item.title);
                viewHolder.subtitleText.setText(item.subtitle);
                // price must be non-null for every product row, because its format call produces
                // the shown text.
                viewHolder.priceText.setText(item.price.format());
                // The label and the count are joined directly; for quantity 2, the text is the
                // label string followed by 2.
                viewHolder.quantityText.setText(this.activity.getString(R.string.OrderDetailItemQuantity) + item.quantity);
                // Both buttons' visibility is set on every bind, so a reused row never keeps a
                // button from a previous item.
                if (item.actions != null)
                {
                	//第一按钮;(订单次级操作;)
                    if ((item.actions.size() > 0) && (item.actions.get(0) != null))
                    {
                        viewHolder.actionFirst.setVisibility(View.VISIBLE);
                        viewHolder.actionFirst.setText(item.actions.get(0).title);
                        // Background and text color are set in both branches, so a reused button
                        // never keeps the other style.
                        if ((item.actions.get(0).actionType == 244) || (item.actions.get(0).actionType == 245))
                        {
                        	//动作类型244、245使用次级样式;
                            viewHolder.actionFirst.setBackgroundResource(R.drawable.selector_btn_secondary);
                            viewHolder.actionFirst.setTextColor(this.activity.getResources().getColor(R.color.fuchsia));
                        }
                        else
                        {
                        	//其他动作类型样式;
                            viewHolder.actionFirst.setBackgroundResource(R.drawable.selector_btn_primary);
                            viewHolder.actionFirst.setTextColor(Color.WHITE);
                        }
                        // A new listener is created on each bind with this item, so a click acts
                        // on the item the row currently shows.
                        viewHolder.actionFirst.setOnClickListener(new OrderDetailFirstActionListener(this, item));
                    }
                    else
                        viewHolder.actionFirst.setVisibility(View.GONE);
                    
                    //第二按钮;(订单次级操作;)
                    if ((item.actions.size() > 1) && (item.actions.get(1) != null))
                    {
                        // This button needs more than one action and a non-null entry at index 1.
                        // A null entry at index 0 hides only the first button, so the second can
                        // still show.
                        viewHolder.actionSecond.setVisibility(View.VISIBLE);
                        viewHolder.actionSecond.setText(item.actions.get(1).title);
                        if ((item.actions.get(1).actionType == 244) || (item.actions.get(1).actionType == 245))
                        {
                        	//动作类型244、245使用次级样式;
                            viewHolder.actionSecond.setBackgroundResource(R.drawable.selector_btn_secondary);
                            viewHolder.actionSecond.setTextColor(this.activity.getResources().getColor(R.color.fuchsia));
                        }
                        else
                        {
                        	//其他动作类型样式;
                            viewHolder.actionSecond.setBackgroundResource(R.drawable.selector_btn_primary);
                            viewHolder.actionSecond.setTextColor(Color.WHITE);
                        }
                        viewHolder.actionSecond.setOnClickListener(new OrderDetailSecondActionListener(this, item));
                    }
                    else
                        viewHolder.actionSecond.setVisibility(View.GONE);
                }
                else
                {
                	//隐藏此两按钮;
                    viewHolder.actionFirst.setVisibility(View.GONE);
                    viewHolder.actionSecond.setVisibility(View.GONE);
                }
                // The whole row also gets a click listener for this item, separate from the two
                // buttons.
                convertView.setOnClickListener(new OrderDetailItemClickListener(this, item));
            }
            else
            {
                //填充订单基本信息视图
                OrderSummaryViewHolder summaryViewHolder = null;
                if ((convertView == null) || (convertView.getTag() == null))
                {
                	//如果view不存在，创建新的视图以及viewholder对象并加载单项列表视图以及其中元素;
                    summaryViewHolder = new OrderSummaryViewHolder(this);
                    convertView = this.inflater.inflate(R.layout.item_orderdetail_summary, null);
                    summaryViewHolder.firstValue = ((TextView)convertView.findViewById(R.id.ItemOrderDetailValueFirst));
                    summaryViewHolder.secondValue = ((TextView)convertView.findViewById(R.id.ItemOrderDetailValueSecond));
                    summaryViewHolder.thirdValue = ((TextView)convertView.findViewById(R.id.ItemOrderDetailValueThird));
                    summaryViewHolder.fourthValue = ((TextView)convertView.findViewById(R.id.ItemOrderDetailValueFourth));
                    summaryViewHolder.fifthValue = ((TextView)convertView.findViewById(R.id.ItemOrderDetailValueFifth));
                } 
                else
                    summaryViewHolder = (OrderSummaryViewHolder)convertView.getTag();

                // Summary rows read the adapter's data instead of the item. Every summary row
                // therefore shows the same five values: three from primarySummary, then the first
                // and second values of secondarySummary.
                summaryViewHolder.firstValue.setText(this.data.primarySummary.first);
                summaryViewHolder.secondValue.setText(this.data.primarySummary.second);
                summaryViewHolder.thirdValue.setText(this.data.primarySummary.third);
                summaryViewHolder.fourthValue.setText(this.data.secondarySummary.first);
                summaryViewHolder.fifthValue.setText(this.data.secondarySummary.second);
            }
        }
        // For a null item, the incoming convertView is returned unchanged.
        return convertView;
    }
}
