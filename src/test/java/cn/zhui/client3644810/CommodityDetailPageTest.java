/*
 * Checks the product detail page reached from the 商品详情 row. It covers the text the page shows, its
 * buttons and what they launch, cell reuse in the album grid, and an empty stock set in the
 * server's product data before loading. Loading finishes later, so each test waits on something
 * the load sets (the title, the adapter or the name) before reading.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3644810.view.CommodityDetailPageView;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailPageTest extends ShopTestBase {

	/** Taps the row 商品详情 of the "main" action group (action 400, view type 2: ContentLoadTask). */
	CommodityDetailPageView page() throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, groupRow("商品详情")).setup().get();
		// The page view is added only after the content load, so the wait is for the first child
		// of the touch layer.
		until(() -> activity.touchLayer.getChildCount() > 0);
		return (CommodityDetailPageView) activity.touchLayer.getChildAt(0);
	}

	@Test
	public void detailPageShowsTheProductAndItsButtons() throws Exception {
		CommodityDetailPageView view = page();
		BaseActivity activity = CommodityDetailPageView.getActivity(view);
		until(() -> "保温杯".equals(activity.titleView.getText().toString()));
		assertTrue(texts(view).contains("保温杯\n316不锈钢 500ml\n12小时保温，一键开盖。\n￥129\n限时特价 ￥89\n库存 3 件\n新品\n立即购买\n已收藏"));
		// For this product the tertiary button is left without a click listener.
		assertFalse(CommodityDetailPageView.getTertiaryButton(view).hasOnClickListeners());
		assertEquals(2, CommodityDetailPageView.getAlbumGrid(view).getAdapter().getCount());
		CommodityDetailPageView.getPrimaryButton(view).performClick();
		assertEquals("news", started(activity).sourceId);
		CommodityDetailPageView.getPictureView(view).performClick();
		// The picture view opens the viewer with every album URL, the second being cup2.png.
		// Sharing passes only the first picture, cup1.png.
		assertEquals("/image/cup2.png", shadowOf(activity).getNextStartedActivity().getStringArrayExtra("piclist")[1]);
		CommodityDetailPageView.getShareButton(view).performClick();
		assertEquals("/image/cup1.png", shadowOf(activity).getNextStartedActivity().getStringExtra("ImageURL"));
	}

	@Test
	public void aRecycledAlbumCellShowsOnlyItsOwnPicture() throws Exception {
		CommodityDetailPageView view = page();
		until(() -> CommodityDetailPageView.getAlbumGrid(view).getAdapter() != null);
		android.widget.GridView grid = CommodityDetailPageView.getAlbumGrid(view);
		unnamed.AlbumItem second = (unnamed.AlbumItem) grid.getAdapter().getItem(1);
		// With the second item's URL and text blanked, drawing it into the first cell's view must
		// clear the text and hide the image.
		second.url = "";
		second.text = "";
		View cell = grid.getAdapter().getView(1, grid.getAdapter().getView(0, null, grid), grid);
		assertEquals("", texts(cell));
		assertEquals(View.INVISIBLE, cell.findViewById(R.id.adapter_product_iv_pic).getVisibility());
	}

	@Test
	public void anEmptyStockHidesTheBuyButton() throws Exception {
		// A stock of 0 hides both the stock line and the buy button.
		server.data.getJSONObject("webPages").getJSONObject("products").getJSONObject("p1").put("stock", 0);
		CommodityDetailPageView view = page();
		until(() -> CommodityDetailPageView.getNameView(view).getText().length() > 0);
		assertEquals(View.GONE, CommodityDetailPageView.getStockView(view).getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getPrimaryButton(view).getVisibility());
	}
}
