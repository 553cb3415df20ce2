/*
 * Fills the post detail page from a WeiboDetailData when run. The header takes the author avatar,
 * name and body text, then either the post image, a retweet block with its own counts, or neither,
 * and the two tab labels get their counts and click handlers. The list is then filled for
 * whichever tab the page's state marks current (1 for tab two, 2 for tab one), and the more, extra
 * and share views receive click handlers. Every view is reached through static accessors on
 * WeiboDetailPageView.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
	/**
	 * Read by the listeners this binder creates, which reach the page, data and activity through
	 * it.
	 */
	final WeiboDetailPageView detailView;
	final WeiboDetailData data;
	final BaseActivity activity;

	public WeiboDetailBinder(WeiboDetailPageView page, WeiboDetailData data,
			BaseActivity activity) {
		this.detailView = page;
		this.data = data;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// With null data nothing at all is bound, not even the share handler.
		if (data != null) {
			if (data.detail != null) {
				DetailItem detail = data.detail;
				// Avatar, name and body text are all nested under the user check, so a detail with
				// no user shows none of them.
				if (detail.user != null) {
					if (!detail.user.avatarUrl.equals("")) {
						// One 48dp pixel value serves as both the requested image size and the
						// drawn size, with the activity's defaultImage passed alongside.
						int px = DensityUtil.dpToPx(activity, 48.0F);
						WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(
								activity,
								ApiClient.getImageUrl(activity,
										detail.user.avatarUrl, px, px),
								WeiboDetailPageView.getPicView(detailView),
								WeiboDetailPageView.getActivity(detailView).defaultImage, px, px, null,
								0);
						WeiboDetailPageView.getPicView(detailView).setOnClickListener(
								new DetailPicClickListener(this,
										detail));
					}

					// An empty name leaves the title text and its click handler as they were.
					if (!detail.user.name.equals("")) {
						WeiboDetailPageView.getTitleView(detailView).setText(
								detail.user.name);
						WeiboDetailPageView.getTitleView(detailView)
								.setOnClickListener(
										new DetailTextClickListener(
												this, detail));
					}
					if (detail.segments != null
							&& detail.segments.size() != 0) {
						WeiboDetailPageView.fillTextSegments(detailView, detail.segments, WeiboDetailPageView.getSegmentView(detailView));
					}
				}

				// There are three layouts. If the post has its own image, it is shown at 150dp
				// square. With neither an image nor a retweet, both views are hidden. Otherwise
				// the retweet block replaces the image.
				if (detail.image != null && !detail.image.url.equals("")) {
					WeiboDetailPageView.getSourceImageView(detailView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getSourceEmptyView(detailView).setVisibility(View.GONE);
					int px = DensityUtil.dpToPx(activity, 150.0F);
					WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, detail.image.url, px, px), WeiboDetailPageView.getSourceImageView(detailView), WeiboDetailPageView.getActivity(detailView).defaultImage, px, px, null, 0);
					WeiboDetailPageView.getSourceImageView(detailView).setOnClickListener(new SourceImageClickListener(this, detail));
				} else if (detail.retweet == null) {
					WeiboDetailPageView.getSourceEmptyView(detailView).setVisibility(View.GONE);
					WeiboDetailPageView.getSourceImageView(detailView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.getSourceEmptyView(detailView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getSourceImageView(detailView).setVisibility(View.GONE);
					if (detail.retweet != null) {
						DetailItem rtItem = detail.retweet;
						// Name, body and image of the retweet are each shown or hidden on their
						// own, so a retweet with only text shows just that.
						if (!rtItem.user.name.equals("")) {
							WeiboDetailPageView.getRetweetTextView(detailView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getRetweetTextView(detailView).setText(rtItem.user.name);
							WeiboDetailPageView.getRetweetTextView(detailView).setOnClickListener(new RetweetTextClickListener(this, rtItem));
						} else {
							WeiboDetailPageView.getRetweetTextView(detailView).setVisibility(View.GONE);
						}
						if (rtItem.segments != null
								&& rtItem.segments.size() != 0) {
							WeiboDetailPageView.getRetweetSegmentsView(detailView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.fillTextSegments(detailView, rtItem.segments,
									WeiboDetailPageView.getRetweetSegmentsView(detailView));
						} else {
							WeiboDetailPageView.getRetweetSegmentsView(detailView).setVisibility(View.GONE);
						}
						if (rtItem.image != null
								&& !rtItem.image.url.equals("")) {
							WeiboDetailPageView.getRetweetImageView(detailView).setVisibility(View.VISIBLE);
							int px = DensityUtil.dpToPx(activity, 150.0F);
							WeiboDetailPageView.getActivity(detailView).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, rtItem.image.url, px, px), WeiboDetailPageView.getRetweetImageView(detailView), WeiboDetailPageView.getActivity(detailView).defaultImage, px, px, null, 0);
							WeiboDetailPageView.getRetweetImageView(detailView).setOnClickListener(
									new RetweetImageClickListener(this,
											rtItem));
						} else {
							WeiboDetailPageView.getRetweetImageView(detailView).setVisibility(View.GONE);
						}
						// These two counts come from the retweeted item and join the label without
						// a colon, unlike the tab labels below.
						WeiboDetailPageView.getRepostCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.reposte_tab_name) + rtItem.repostCount);
						WeiboDetailPageView.getCommentCountView(detailView).setText(WeiboDetailPageView.getActivity(detailView).getString(R.string.comment_tab_name) + rtItem.commentCount);
					}
				}

				// An empty subtitle leaves whatever the view already shows.
				if (!detail.subtitle.equals(""))
					WeiboDetailPageView.getSubtitleView(detailView).setText(detail.subtitle);

				// Tab one is labelled with the comment count and tab two with the repost count,
				// each as label, colon, number.
				WeiboDetailPageView.getTabOneView(detailView).setText(
						WeiboDetailPageView.getActivity(detailView).getString(R.string.comment_tab_name)
								+ ":" + detail.commentCount);
				WeiboDetailPageView.getTabOneView(detailView).setOnClickListener(
						new DetailTabOneClickListener(this));

				// Only tab two is coloured here, with the highlight; tab one's colour is not
				// touched.
				WeiboDetailPageView.getTabTwoView(detailView).setTextColor(
						detailView.getResources().getColor(R.color.text_highlight));
				WeiboDetailPageView.getTabTwoView(detailView).setText(
						WeiboDetailPageView.getActivity(detailView).getString(R.string.reposte_tab_name) + ":"
								+ detail.repostCount);
				WeiboDetailPageView.getTabTwoView(detailView).setOnClickListener(
						new DetailTabTwoClickListener(this));
			}

			// State 1 fills tab two and state 2 fills tab one, each with a new CommentAdapter that
			// replaces any earlier one. Any other state, or an empty tab, leaves the list and the
			// state unchanged.
			switch (WeiboDetailPageView.getTabState(detailView)) {
			case 1:
				if (data.tabTwo != null && data.tabTwo.items.size() > 0) {
					WeiboDetailPageView.setTabTwoAdapter(detailView, new CommentAdapter(detailView,
							activity, data.tabTwo.items));

					// Adding the load-more header to the adapter's items also adds it to
					// data.tabTwo.items, since both are the same list.
					if (data.tabTwo.segments != null) {
						WeiboDetailPageView.getTabTwoAdapter(detailView).items
								.add(new CommentHeaderItem(WeiboDetailPageView.getActivity(detailView).getString(
										R.string.load_more_comments_tip)));
						WeiboDetailPageView.addTextSegments(detailView, data.tabTwo.segments);
					}
					WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getTabTwoAdapter(detailView));
					detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
				}
				break;
			case 2:
				if (data.tabOne != null && data.tabOne.items.size() > 0) {
					WeiboDetailPageView.setTabOneAdapter(detailView, new CommentAdapter(detailView,
							activity, data.tabOne.items));

					if (data.tabOne.segments != null) {
						WeiboDetailPageView.getTabOneAdapter(detailView).items
								.add(new CommentHeaderItem(WeiboDetailPageView.getActivity(detailView).getString(
										R.string.load_more_comments_tip)));
						WeiboDetailPageView.addTextSegments(detailView, data.tabOne.segments);
					}
					WeiboDetailPageView.getListView(detailView).setAdapter(WeiboDetailPageView.getTabOneAdapter(detailView));
					detailView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(detailView));
				}
				break;
			default:
				break;
			}

			// More and extra handlers are attached only when their data exists; the share handler
			// is attached whenever data is non-null.
			if (data.more != null) {
				WeiboDetailPageView.getMoreView(detailView).setOnClickListener(
						new DetailMoreClickListener(this));
			}

			if (data.extra != null)
				WeiboDetailPageView.getExtraView(detailView).setOnClickListener(
						new DetailExtraClickListener(this));
			WeiboDetailPageView.getShareView(detailView).setOnClickListener(new WeiboShareClickListener(this));
		}
	}
}
