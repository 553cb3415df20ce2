// Pending: compiles once group 05's ShareActivity and group 12's WeiboDetailPageView and
// PersonDetailPageView are in the build; then move it to src/test/java/cn/zhui/client3644810/.
package cn.zhui.client3644810;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3644810.view.CommodityDetailPageView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ContentLoadTask;
import unnamed.HtmlPage;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailPageTest {

	ShopServer server;

	BaseActivity activity;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
		activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
	}

	@After
	public void stop() {
		server.stop();
	}

	static ActionItem product(String id) {
		ActionItem item = new ActionItem();
		item.actionType = 400;
		item.viewType = 2;
		item.actionParam = "&ProductID=" + id;
		return item;
	}

	@Test
	public void detailPageShowsTheProductAndItsButtons() throws Exception {
		new ContentLoadTask(activity, product("p1"), "", -1, null, activity.touchLayer, new RelativeLayout.LayoutParams(-1, -1)).execute();
		WebPagesTest.until(server, () -> "保温杯".equals(activity.titleView.getText().toString()));
		CommodityDetailPageView view = (CommodityDetailPageView) activity.touchLayer.getChildAt(0);
		assertEquals("保温杯", activity.titleView.getText().toString());
		assertTrue(AppRunner.texts(view).contains("保温杯\n316不锈钢 500ml\n12小时保温，一键开盖。\n￥129\n限时特价 ￥89\n库存 3 件\n新品\n立即购买\n已收藏"));
		assertEquals(R.drawable.btn_red_bg_selector, shadowOf(CommodityDetailPageView.getPrimaryButton(view).getBackground()).getCreatedFromResId());
		assertFalse(CommodityDetailPageView.getTertiaryButton(view).hasOnClickListeners());
		assertEquals(2, CommodityDetailPageView.getAlbumGrid(view).getAdapter().getCount());
		CommodityDetailPageView.getPrimaryButton(view).performClick();
		assertEquals("news", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).sourceId);
		CommodityDetailPageView.getPictureView(view).performClick();
		assertArrayEquals(new String[] { "/image/cup1.png", "/image/cup2.png" }, shadowOf(activity).getNextStartedActivity().getStringArrayExtra("piclist"));
		CommodityDetailPageView.getShareButton(view).performClick();
		Intent share = shadowOf(activity).getNextStartedActivity();
		assertEquals("保温杯", share.getStringExtra("Title"));
		assertEquals("/image/cup1.png", share.getStringExtra("ImageURL"));
	}

	@Test
	public void aMissingProductOffersARetry() throws Exception {
		CommodityDetailPageView view = new CommodityDetailPageView(activity);
		activity.touchLayer.addView(view);
		view.init(activity, product("p2"), new HtmlPage());
		WebPagesTest.until(server, () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		assertEquals("商品不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		server.data.getJSONObject("webPages").getJSONObject("products").put("p2", server.data.getJSONObject("webPages").getJSONObject("products").getJSONObject("p1").put("stock", 0));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		WebPagesTest.until(server, () -> CommodityDetailPageView.getNameView(view).getText().length() > 0);
		assertEquals("保温杯", CommodityDetailPageView.getNameView(view).getText().toString());
		assertEquals(View.GONE, CommodityDetailPageView.getStockView(view).getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getPrimaryButton(view).getVisibility());
	}
}
