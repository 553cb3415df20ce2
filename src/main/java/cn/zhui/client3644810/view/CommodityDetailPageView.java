/*
 * Builds the detail screen's view tree in init(), shows a progress dialog and runs
 * DetailHtmlLoader on a new thread. On success the loader reports through setUI, which posts a
 * DetailViewPopulator carrying the stored detailData to the UI thread. On failure it reports
 * through showResult, which dismisses the progress dialog and offers the result's choices. Most
 * sections start hidden and are filled and revealed by other classes, which reach every field
 * through the static getters and setters at the end.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlbumItem;
import unnamed.ApprovalResult;
import unnamed.DetailData;
import unnamed.DetailHtmlLoader;
import unnamed.DetailStateNotifier;
import unnamed.DetailViewPopulator;
import unnamed.DownloadChoiceListener;
import unnamed.HtmlPage;
import unnamed.LoadingDialog;

/**
 * A product's detail page (view type 2): picture, name, texts and prices, its buttons, the
 * secondary and info blocks, the album and share. DetailHtmlLoader loads it on a thread.
 */
public class CommodityDetailPageView extends ScrollView {

	/**
	 * Set by init and replaceable through bindActivity.
	 */
	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler();
	private ProgressDialog progressDialog;
	/**
	 * Created once in init; getLoadTask exposes the same runnable so it can be started again on
	 * another thread.
	 */
	private Runnable loadTask;
	/**
	 * Cleared by setUI and showResult; other classes set it through setLoading.
	 */
	private boolean loading;
	/**
	 * Must be stored through setDetailData before setUI is called, because setUI hands the
	 * populator whatever this field holds at that moment.
	 */
	private DetailData detailData;
	/**
	 * An empty array rather than null until setPictures, so callers can iterate over it before the
	 * product arrives.
	 */
	private String[] pictures = new String[0];
	/**
	 * setAlbumItems copies the list it is given, so later changes to the caller's list do not
	 * reach this one.
	 */
	private ArrayList<AlbumItem> albumItems = new ArrayList<AlbumItem>();
	/**
	 * The actions behind the buttons and blocks; null until other classes set them.
	 */
	private ActionItem primaryAction, secondaryAction, tertiaryAction, infoAction;
	private ImageView pictureView, infoIcon, infoImage, shareButton;
	private TextView nameView, subtitleView, descView, priceOldView, promoView, stockView, badgeView;
	private TextView primaryButtonText, tertiaryButtonText, secondaryTitle, secondarySubtitle, secondaryDesc, infoTitle;
	private LinearLayout primaryButton, tertiaryButton, secondaryBlock, infoBlock, albumContainer;
	private View infoButton;
	private GridView albumGrid;

	/**
	 * Builds nothing; init must be called before the view is used, otherwise every view field is
	 * still null.
	 */
	public CommodityDetailPageView(Context context) {
		super(context);
	}

	public void init(BaseActivity activity, ActionItem item, HtmlPage page) {
		this.activity = activity;
		this.actionItem = item;
		// Created before the thread starts so it can be shown below and dismissed by showResult.
		this.progressDialog = LoadingDialog.create(activity);
		this.loadTask = new DetailHtmlLoader(this);
		LinearLayout column = new LinearLayout(activity);
		column.setOrientation(LinearLayout.VERTICAL);
		addView(column);
		this.pictureView = new ImageView(activity);
		column.addView(this.pictureView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		this.nameView = text(column);
		this.subtitleView = text(column);
		this.descView = text(column);
		this.priceOldView = text(column);
		this.promoView = text(column);
		this.stockView = text(column);
		this.badgeView = text(column);
		// Each button and block starts GONE (see block) and stays hidden until other code makes it
		// visible.
		this.primaryButton = block(column, LinearLayout.HORIZONTAL);
		this.primaryButtonText = text(this.primaryButton);
		this.tertiaryButton = block(column, LinearLayout.HORIZONTAL);
		this.tertiaryButtonText = text(this.tertiaryButton);
		this.secondaryBlock = block(column, LinearLayout.VERTICAL);
		this.secondaryTitle = text(this.secondaryBlock);
		this.secondarySubtitle = text(this.secondaryBlock);
		this.secondaryDesc = text(this.secondaryBlock);
		this.infoBlock = block(column, LinearLayout.HORIZONTAL);
		this.infoIcon = new ImageView(activity);
		this.infoBlock.addView(this.infoIcon);
		this.infoTitle = text(this.infoBlock);
		this.infoImage = new ImageView(activity);
		this.infoBlock.addView(this.infoImage);
		// The whole info row is the clickable info button, so getInfoButton and getInfoBlock
		// return the same view.
		this.infoButton = this.infoBlock;
		this.albumContainer = block(column, LinearLayout.VERTICAL);
		this.albumGrid = new GridView(activity);
		// Three columns, with a height of half the screen width whatever the number of pictures:
		// 360 pixels on a 720-pixel-wide screen.
		this.albumGrid.setNumColumns(3);
		this.albumContainer.addView(this.albumGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.screenWidth / 2));
		this.shareButton = new ImageView(activity);
		column.addView(this.shareButton);
		// Installed before the load thread starts, so the activity already holds this page's
		// notifier while the loader runs.
		activity.contentCallback = new DetailStateNotifier(this);
		// Shown before the thread starts; showResult dismisses it when the load fails.
		this.progressDialog.show();
		new Thread(this.loadTask).start();
	}

	/**
	 * Appends a plain TextView to parent, so the order of the calls in init is the order on
	 * screen.
	 */
	private TextView text(LinearLayout parent) {
		TextView view = new TextView(getContext());
		parent.addView(view);
		return view;
	}

	/**
	 * Full-width, wrap-height container that starts GONE.
	 */
	private LinearLayout block(LinearLayout parent, int orientation) {
		LinearLayout block = new LinearLayout(getContext());
		block.setOrientation(orientation);
		block.setVisibility(GONE);
		parent.addView(block, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return block;
	}

	/** The product has loaded (called on the loading thread): fills the page. */
	public void setUI(BaseActivity activity, String theme) {
		// Runs on the loading thread, so views are touched only inside the posted
		// DetailViewPopulator.
		this.loading = false;
		// detailData is read now, on the calling thread, and handed to the populator as it stands.
		this.handler.post(new DetailViewPopulator(this, this.detailData, activity));
	}

	/** The load failed: offers the result's actions, then a retry unless it forbids one. */
	public void showResult(BaseActivity activity, ApprovalResult result) {
		this.loading = false;
		// The progress dialog is dismissed before the choice dialog is built, so only the choices
		// remain on screen.
		this.progressDialog.dismiss();
		// The choices come from ActionLauncher for this result, with the close string added;
		// DownloadChoiceListener gets the same array so it can map a tapped position back to its
		// option.
		CharSequence[] options = ActionLauncher.choices(activity, result, R.string.close);
		new AlertDialog.Builder(activity).setIcon(R.drawable.ic_dialog).setTitle(result.message).setItems(options, new DownloadChoiceListener(this, result, activity, options)).show();
	}

	/**
	 * Static accessors expose every private field to other classes, which pass the page as their
	 * first argument.
	 */
	public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
	public static void bindActivity(CommodityDetailPageView v, BaseActivity activity) { v.activity = activity; }
	public static ActionItem getActionItem(CommodityDetailPageView v) { return v.actionItem; }
	public static Handler getHandler(CommodityDetailPageView v) { return v.handler; }
	public static ProgressDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
	public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }
	public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
	public static void setLoading(CommodityDetailPageView v, boolean loading) { v.loading = loading; }
	public static DetailData getDetailData(CommodityDetailPageView v) { return v.detailData; }
	public static void setDetailData(CommodityDetailPageView v, DetailData data) { v.detailData = data; }
	public static String[] getPictures(CommodityDetailPageView v) { return v.pictures; }
	public static void setPictures(CommodityDetailPageView v, String[] pictures) { v.pictures = pictures; }
	/**
	 * Returns the live list, not a copy, so changes made by a caller change the page's album.
	 */
	public static ArrayList getAlbumItems(CommodityDetailPageView v) { return v.albumItems; }
	public static void setAlbumItems(CommodityDetailPageView v, List<AlbumItem> items) { v.albumItems = new ArrayList<AlbumItem>(items); }
	public static ActionItem getPrimaryAction(CommodityDetailPageView v) { return v.primaryAction; }
	public static void setPrimaryAction(CommodityDetailPageView v, ActionItem a) { v.primaryAction = a; }
	public static ActionItem getSecondaryAction(CommodityDetailPageView v) { return v.secondaryAction; }
	public static void setSecondaryAction(CommodityDetailPageView v, ActionItem a) { v.secondaryAction = a; }
	public static ActionItem getTertiaryAction(CommodityDetailPageView v) { return v.tertiaryAction; }
	public static void setTertiaryAction(CommodityDetailPageView v, ActionItem a) { v.tertiaryAction = a; }
	public static ActionItem getInfoAction(CommodityDetailPageView v) { return v.infoAction; }
	public static void setInfoAction(CommodityDetailPageView v, ActionItem a) { v.infoAction = a; }
	public static ImageView getPictureView(CommodityDetailPageView v) { return v.pictureView; }
	public static ImageView getInfoIcon(CommodityDetailPageView v) { return v.infoIcon; }
	public static ImageView getInfoImage(CommodityDetailPageView v) { return v.infoImage; }
	public static ImageView getShareButton(CommodityDetailPageView v) { return v.shareButton; }
	public static TextView getNameView(CommodityDetailPageView v) { return v.nameView; }
	public static TextView getSubtitleView(CommodityDetailPageView v) { return v.subtitleView; }
	public static TextView getDescView(CommodityDetailPageView v) { return v.descView; }
	public static TextView getPriceOldView(CommodityDetailPageView v) { return v.priceOldView; }
	public static TextView getPromoView(CommodityDetailPageView v) { return v.promoView; }
	public static TextView getStockView(CommodityDetailPageView v) { return v.stockView; }
	public static TextView getBadgeView(CommodityDetailPageView v) { return v.badgeView; }
	public static TextView getPrimaryButtonText(CommodityDetailPageView v) { return v.primaryButtonText; }
	public static TextView getTertiaryButtonText(CommodityDetailPageView v) { return v.tertiaryButtonText; }
	public static TextView getSecondaryTitle(CommodityDetailPageView v) { return v.secondaryTitle; }
	public static TextView getSecondarySubtitle(CommodityDetailPageView v) { return v.secondarySubtitle; }
	public static TextView getSecondaryDesc(CommodityDetailPageView v) { return v.secondaryDesc; }
	public static TextView getInfoTitle(CommodityDetailPageView v) { return v.infoTitle; }
	public static View getPrimaryButton(CommodityDetailPageView v) { return v.primaryButton; }
	public static View getTertiaryButton(CommodityDetailPageView v) { return v.tertiaryButton; }
	public static View getSecondaryBlock(CommodityDetailPageView v) { return v.secondaryBlock; }
	public static View getInfoBlock(CommodityDetailPageView v) { return v.infoBlock; }
	public static View getInfoButton(CommodityDetailPageView v) { return v.infoButton; }
	public static View getAlbumContainer(CommodityDetailPageView v) { return v.albumContainer; }
	public static GridView getAlbumGrid(CommodityDetailPageView v) { return v.albumGrid; }
}
