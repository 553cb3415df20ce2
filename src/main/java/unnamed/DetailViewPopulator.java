/*
 * Fills every block of the commodity detail page from one DetailData object and touches views, so
 * it belongs on the UI thread. It first copies the actions, pictures and albums into the detail
 * view, because the click listeners and the album adapter read them back from there later. Each
 * block is then shown or hidden depending on whether its key string is empty: main picture, old
 * price, promo, stock, badge, secondary block, info block and album grid. The two buttons also
 * depend on their stored action and enabled flag. Finally the activity receives the view's detail
 * data, whether or not this run had any.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.CommodityDetailPageView;

/**
 * Fills the detail page views from the loaded detail data.
 */
public final class DetailViewPopulator implements Runnable {

    /**
     * The page whose views are filled; the listeners created here reach it through this populator.
     */
    final CommodityDetailPageView detailView;
    /**
     * May be null; then no view is touched, and only the final applyDetail call runs.
     */
    final DetailData data;
    /**
     * Context for image loading and for launching actions; the detail view's own activity supplies
     * the image loader and screen width.
     */
    final Activity activity;
    public DetailViewPopulator(CommodityDetailPageView view, DetailData detailData, Activity activity) {
        this.detailView = view;
        this.data = detailData;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (!(this.data == null)) {
            // Actions are stored before any view work, since the button listeners read them from
            // the detail view at click time and the visibility checks below test them for null.
            CommodityDetailPageView.setPrimaryAction(this.detailView, data.main.action);
            CommodityDetailPageView.setSecondaryAction(this.detailView, data.secondary.action);
            CommodityDetailPageView.setPictures(this.detailView, data.main.pictures);
            CommodityDetailPageView.setTertiaryAction(this.detailView, data.tertiary.action);
            CommodityDetailPageView.setInfoAction(this.detailView, data.info.action);
            CommodityDetailPageView.setAlbumItems(this.detailView, data.albums);
            if (data.main != null) {
                String[] pictures = CommodityDetailPageView.getPictures(this.detailView);
                if (pictures.length > 0 && !pictures[0].equals("")) {
                    // The square side is 95 percent of the screen width, rounded down by integer
                    // division; for example, 1080 * 95 / 100 = 1026 px for both width and height.
                    int size = (CommodityDetailPageView.getActivity(detailView).screenWidth * 95) / 100;
                    CommodityDetailPageView.getPictureView(detailView).getLayoutParams().width = size;
                    CommodityDetailPageView.getPictureView(detailView).getLayoutParams().height = size;
                    // The same side length is sent to getImageUrl and passed to the loader as the
                    // target size.
                    CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
                            CommodityDetailPageView.getPictures(this.detailView)[0], size, size),
                            CommodityDetailPageView.getPictureView(detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, size, size, null, 0);
                    // The click that opens the album is attached only when a non-empty first
                    // picture exists.
                    CommodityDetailPageView.getPictureView(this.detailView).setOnClickListener(new AlbumOpenListener(this));
                }
                // An empty name, subtitle or desc leaves whatever text the view already had; these
                // three views are never hidden.
                if (!this.data.main.name.equals("")) {
                    CommodityDetailPageView.getNameView(this.detailView).setText(this.data.main.name);
                }
                if (!this.data.main.subtitle.equals("")) {
                    CommodityDetailPageView.getSubtitleView(this.detailView).setText(this.data.main.subtitle);
                }
                if (!this.data.main.desc.equals("")) {
                    CommodityDetailPageView.getDescView(this.detailView).setText(this.data.main.desc);
                }
                // Old price, promo, stock and badge share one rule: an empty string hides the view
                // with GONE so it takes no space, and otherwise the view is shown with the text.
                if (this.data.main.priceOld.equals("")) {
                    CommodityDetailPageView.getPriceOldView(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getPriceOldView(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getPriceOldView(this.detailView).setText(this.data.main.priceOld);
                    // Strike-through is added to the paint's existing flags.
                    CommodityDetailPageView.getPriceOldView(this.detailView).getPaint().setFlags(CommodityDetailPageView.getPriceOldView(this.detailView).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                if (this.data.main.promo.equals("")) {
                    CommodityDetailPageView.getPromoView(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getPromoView(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getPromoView(this.detailView).setText(this.data.main.promo);
                }
                if (this.data.main.stock.equals("")) {
                    CommodityDetailPageView.getStockView(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getStockView(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getStockView(this.detailView).setText(this.data.main.stock);
                }
                if (this.data.main.tag.equals("")) {
                    CommodityDetailPageView.getBadgeView(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getBadgeView(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getBadgeView(this.detailView).setText(this.data.main.tag);
                }
                // The button is hidden when the data has no button or no action is stored to
                // launch; a present but disabled button is hidden as well.
                if (this.data.main.primary == null || CommodityDetailPageView.getPrimaryAction(this.detailView) == null) {
                    CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);
                } else if (this.data.main.primary.enabled) {
                    CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getPrimaryButton(this.detailView).setClickable(true);
                    CommodityDetailPageView.getPrimaryButtonText(this.detailView).setText(this.data.main.primary.label);
                    // A checked button gets the gray background and no click listener is set in
                    // this run.
                    if (this.data.main.primary.checked) {
                        CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(R.drawable.btn_gray_bg_selector);
                    } else {
                        // Style 0 means gray, 1 red and 2 blue; any other value keeps the current
                        // background but still gets the listener.
                        switch (this.data.main.primary.style) {
                            case 0:
                                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(R.drawable.btn_gray_bg_selector);
                                break;
                            case 1:
                                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(R.drawable.btn_red_bg_selector);
                                break;
                            case 2:
                                CommodityDetailPageView.getPrimaryButton(this.detailView).setBackgroundResource(R.drawable.btn_blue_bg_selector);
                                break;
                        }
                        CommodityDetailPageView.getPrimaryButton(this.detailView).setOnClickListener(new PrimaryActionListener(this));
                    }
                } else {
                    CommodityDetailPageView.getPrimaryButton(this.detailView).setVisibility(View.GONE);
                }
                // Visibility depends on desc alone. The fields fill the views crosswise: desc goes
                // to the title view, title to the subtitle view and subtitle to the desc view.
                if (this.data.secondary.desc.equals("")) {
                    CommodityDetailPageView.getSecondaryBlock(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getSecondaryBlock(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.data.secondary.desc.equals("")) {
                        CommodityDetailPageView.getSecondaryTitle(this.detailView).setText(this.data.secondary.desc);
                    }
                    if (!this.data.secondary.title.equals("")) {
                        CommodityDetailPageView.getSecondarySubtitle(this.detailView).setText(this.data.secondary.title);
                    }
                    if (!this.data.secondary.subtitle.equals("")) {
                        CommodityDetailPageView.getSecondaryDesc(this.detailView).setText(this.data.secondary.subtitle);
                    }
                    // The click is attached to the whole block, and only when a secondary action
                    // is stored.
                    if (CommodityDetailPageView.getSecondaryAction(this.detailView) != null) {
                        CommodityDetailPageView.getSecondaryBlock(this.detailView).setOnClickListener(new SecondaryActionListener(this));
                    }
                }

                // Same rules as the primary button, applied to the tertiary button and its own
                // stored action.
                if (this.data.tertiary.primary == null || CommodityDetailPageView.getTertiaryAction(this.detailView) == null) {
                    CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.GONE);
                } else if (this.data.tertiary.primary.enabled) {
                    CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.VISIBLE);
                    CommodityDetailPageView.getTertiaryButton(this.detailView).setClickable(true);
                    CommodityDetailPageView.getTertiaryButtonText(this.detailView).setText(this.data.tertiary.primary.label);
                    if (this.data.tertiary.primary.checked) {
                        CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(R.drawable.btn_gray_bg_selector);
                    } else {
                        switch (this.data.tertiary.primary.style) {
                            case 0:
                                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(R.drawable.btn_gray_bg_selector);
                                break;
                            case 1:
                                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(R.drawable.btn_red_bg_selector);
                                break;
                            case 2:
                                CommodityDetailPageView.getTertiaryButton(this.detailView).setBackgroundResource(R.drawable.btn_blue_bg_selector);
                                break;
                        }
                        CommodityDetailPageView.getTertiaryButton(this.detailView).setOnClickListener(new TertiaryActionListener(this));
                    }
                } else {
                    CommodityDetailPageView.getTertiaryButton(this.detailView).setVisibility(View.GONE);
                }

                // Visibility of the info block depends on the name alone.
                if (this.data.info.name.equals("")) {
                    CommodityDetailPageView.getInfoBlock(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getInfoBlock(this.detailView).setVisibility(View.VISIBLE);
                    if (!this.data.info.icon.equals("")) {
                        // The request size comes from the icon view's current width passed through
                        // dpToPx and is used for both sides.
                        int size = DensityUtil.dpToPx(this.activity, (float) CommodityDetailPageView.getInfoIcon(detailView).getWidth());
                        CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, this.data.info.icon, size, size),
                                CommodityDetailPageView.getInfoIcon(this.detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage, size, size, null, 0);
                    }
                    if (!this.data.info.name.equals("")) {
                        CommodityDetailPageView.getInfoTitle(this.detailView).setText(this.data.info.name);
                    }
                    if (!this.data.info.image.equals("")) {
                        // info.image is first looked up as a resource name. A result of 0 means no
                        // such resource, so the string is loaded as an image at the view's current
                        // size, with "png" and 1 passed to the loader.
                        int resId = DensityUtil.getResourceId(CommodityDetailPageView.getActivity(this.detailView), this.data.info.image);
                        if (resId == 0) {
                            CommodityDetailPageView.getActivity(this.detailView).imageLoader.loadImage(this.activity, this.data.info.image,
                                    CommodityDetailPageView.getInfoImage(detailView), CommodityDetailPageView.getActivity(this.detailView).defaultImage,
                                    CommodityDetailPageView.getInfoImage(detailView).getWidth(), CommodityDetailPageView.getInfoImage(detailView).getHeight(), "png", 1);
                        } else {
                            CommodityDetailPageView.getInfoImage(detailView).setImageResource(resId);
                        }
                    }
                    if (CommodityDetailPageView.getInfoAction(this.detailView) != null) {
                        // The click goes on the info button, not on the whole block.
                        CommodityDetailPageView.getInfoButton(this.detailView).setOnClickListener(new InfoActionListener(this));
                    }
                }
                // The grid is shown only when the list has entries and the first entry has a url;
                // empty urls in later entries are handled per cell by the adapter.
                if (this.data.albums == null || this.data.albums.size() == 0) {
                    CommodityDetailPageView.getAlbumContainer(this.detailView).setVisibility(View.GONE);
                } else if (this.data.albums.get(0).url.equals("")) {
                    CommodityDetailPageView.getAlbumContainer(this.detailView).setVisibility(View.GONE);
                } else {
                    CommodityDetailPageView.getAlbumContainer(this.detailView).setVisibility(View.VISIBLE);
                    // The adapter reads the album list stored on the detail view at the top of
                    // run.
                    AlbumGridAdapter adapter = new AlbumGridAdapter(this.detailView, CommodityDetailPageView.getActivity(this.detailView));
                    CommodityDetailPageView.getAlbumGrid(this.detailView).setAdapter(adapter);
                }
                CommodityDetailPageView.getShareButton(this.detailView).setImageResource(R.drawable.share_icon);
                CommodityDetailPageView.getShareButton(this.detailView).setOnClickListener(new ShareClickListener(this));
            }
        }
        // This runs even when data is null, and it passes the detail view's stored data, not
        // this.data.
        CommodityDetailPageView.getActivity(this.detailView).applyDetail(CommodityDetailPageView.getDetailData(this.detailView));
    }
}
