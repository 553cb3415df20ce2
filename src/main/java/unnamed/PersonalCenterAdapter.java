/*
 * List adapter for the personal centre, building all its views in code instead of inflating
 * layouts. Position 0 is a header bound from page.user, and each later position is a row of two
 * cells bound from consecutive entries of page.items. Header and rows use separate view types, so
 * the list only recycles a header into the header slot and a row into a row slot. Taps on cells go
 * to the first-item and second-item click listeners, which receive this adapter and the ShopItem
 * that was tapped.
 */
package unnamed;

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
import cn.zhui.client3644810.view.WeShopPersonalCenterView;

/** The personal centre's rows: the user's header, then the cells two a row. */
public final class PersonalCenterAdapter extends BaseAdapter {

	final BaseActivity activity;

	final WeShopPersonalCenterView personalCenterView;

	private final HomePageResult page;

	public PersonalCenterAdapter(BaseActivity activity, WeShopPersonalCenterView view, HomePageResult page) {
		this.activity = activity;
		this.personalCenterView = view;
		this.page = page;
	}

	@Override
	public int getCount() {
		// One header plus the items paired up and rounded up by integer division. Five items give
		// 1 + 6/2 = 4 positions, and four items give 1 + 5/2 = 3.
		return 1 + (this.page.items.size() + 1) / 2;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data object.
		return position;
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
		// Must agree with getViewTypeCount (two types). That agreement is what makes the tag casts
		// in header and row always find the matching holder class.
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return position == 0 ? header(convertView) : row(position, convertView);
	}

	private View header(View convertView) {
		PersonalCenterHeaderHolder h;
		if (convertView == null) {
			h = new PersonalCenterHeaderHolder(this.personalCenterView);
			h.infoLayout = new LinearLayout(this.activity);
			h.infoLayout.setOrientation(LinearLayout.VERTICAL);
			h.avatar = new RoundImageView(this.activity);
			// The four texts are added to infoLayout as they are created, in the order name,
			// level, points, balance.
			h.nameText = text(h.infoLayout);
			h.badgeIcon = new ImageView(this.activity);
			h.vipImage = new LayoutImageView(this.activity);
			h.levelText = text(h.infoLayout);
			h.pointsText = text(h.infoLayout);
			h.balanceText = text(h.infoLayout);
			h.divider = new View(this.activity);
			// Inserted at index 0 after the texts, so the final child order is avatar, name,
			// level, points, balance, badge, vip image, divider.
			h.infoLayout.addView(h.avatar, 0);
			h.infoLayout.addView(h.badgeIcon);
			h.infoLayout.addView(h.vipImage);
			h.infoLayout.addView(h.divider);
			convertView = h.infoLayout;
			convertView.setTag(h);
		}
		// Read back from the tag on both paths, so new and recycled headers are bound the same
		// way.
		h = (PersonalCenterHeaderHolder) convertView.getTag();
		HomePageResult.User user = this.page.user;
		// 60 dp in pixels, for example 120 px at density 2.0. It is used as both target sizes of
		// the avatar load.
		int size = DensityUtil.dpToPx(this.activity, 60.0F);
		this.activity.imageLoader.loadImage(this.activity, user.avatarUrl, h.avatar, this.activity.defaultImage, size, size, null, 0);
		h.nameText.setText(user.nickname);
		// Only the empty string hides the badge. Any non-empty value shows it.
		h.badgeIcon.setVisibility(user.badge.length() > 0 ? View.VISIBLE : View.GONE);
		// Each of level, points and balance is passed as the format argument of its own string
		// resource.
		h.levelText.setText(this.activity.getString(R.string.pc_level, user.level));
		h.pointsText.setText(this.activity.getString(R.string.pc_points, user.points));
		h.balanceText.setText(this.activity.getString(R.string.pc_balance, user.balance));
		return convertView;
	}

	private View row(int position, View convertView) {
		PersonalCenterMenuHolder h;
		if (convertView == null) {
			h = new PersonalCenterMenuHolder(this.personalCenterView);
			LinearLayout row = new LinearLayout(this.activity);
			h.layoutFirst = cell(row);
			h.iconFirst = (ImageView) h.layoutFirst.getChildAt(0);
			h.titleFirst = (TextView) h.layoutFirst.getChildAt(1);
			h.subtitleFirst = (TextView) h.layoutFirst.getChildAt(2);
			h.layoutSecond = cell(row);
			h.iconSecond = (ImageView) h.layoutSecond.getChildAt(0);
			h.titleSecond = (TextView) h.layoutSecond.getChildAt(1);
			h.subtitleSecond = (TextView) h.layoutSecond.getChildAt(2);
			convertView = row;
			convertView.setTag(h);
		}
		h = (PersonalCenterMenuHolder) convertView.getTag();
		// Row position p covers items 2(p-1) and 2(p-1)+1. For example, position 3 shows items 4
		// and 5.
		int first = (position - 1) * 2;
		ShopItem a = this.page.items.get(first);
		fill(h.iconFirst, h.titleFirst, h.subtitleFirst, a);
		// A new listener is attached on every bind, so it carries this row's item and not the item
		// a recycled row held before.
		h.layoutFirst.setOnClickListener(new PersonalCenterFirstItemClickListener(this, a));
		boolean two = first + 1 < this.page.items.size();
		// INVISIBLE rather than GONE keeps the empty half's width, so a lone last item stays in
		// the left half. With five items, position 3 hides the second cell.
		h.layoutSecond.setVisibility(two ? View.VISIBLE : View.INVISIBLE);
		if (two) {
			ShopItem b = this.page.items.get(first + 1);
			fill(h.iconSecond, h.titleSecond, h.subtitleSecond, b);
			h.layoutSecond.setOnClickListener(new PersonalCenterSecondItemClickListener(this, b));
		}
		return convertView;
	}

	private void fill(ImageView icon, TextView title, TextView subtitle, ShopItem item) {
		// Icons are requested at 32 dp square, converted to pixels for the current density.
		int size = DensityUtil.dpToPx(this.activity, 32.0F);
		this.activity.imageLoader.loadImage(this.activity, item.imageUrl, icon, this.activity.defaultImage, size, size, null, 0);
		title.setText(item.title);
		subtitle.setText(item.subtitle);
	}

	/**
	 * Builds a vertical cell whose children are icon, title and subtitle in that order, which row
	 * relies on when it reads children 0, 1 and 2. Zero width with weight 1 splits the row equally
	 * between its two cells.
	 */
	private LinearLayout cell(LinearLayout row) {
		LinearLayout cell = new LinearLayout(this.activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.addView(new ImageView(this.activity));
		text(cell);
		text(cell);
		row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return cell;
	}

	/**
	 * Adds the new text view to the parent before returning it, so the call order sets the child
	 * order.
	 */
	private TextView text(LinearLayout parent) {
		TextView text = new TextView(this.activity);
		parent.addView(text);
		return text;
	}
}
