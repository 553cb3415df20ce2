// Pending: compiles once group 05's ShareActivity and group 12's WeiboDetailPageView and
// PersonDetailPageView are in the build; then move it to src/test/java/cn/zhui/client3644810/.
package cn.zhui.client3644810;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zhui.client3644810.view.CommodityDetailPageView;
import cn.zhui.server.AppRunner;
import cn.zhui.server.ShopServer;
import unnamed.ActionItem;
import unnamed.ContentLoadTask;

@RunWith(RobolectricTestRunner.class)
public class CommodityDetailPageTest {

	ShopServer server;

	@Before
	public void start() throws Exception {
		server = AppRunner.startServer();
	}

	@After
	public void stop() {
		server.stop();
	}

	CommodityDetailPageView open(String id) throws Exception {
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		ActionItem item = new ActionItem();
		item.viewType = 2;
		item.actionParam = "&ProductID=" + id;
		new ContentLoadTask(activity, item, "", -1, null, activity.touchLayer, new RelativeLayout.LayoutParams(-1, -1)).execute();
		WebPagesTest.until(server, () -> activity.touchLayer.getChildCount() > 0);
		return (CommodityDetailPageView) activity.touchLayer.getChildAt(0);
	}

	@Test
	public void detailPageShowsTheProductAndItsButtons() throws Exception {
		CommodityDetailPageView view = open("p1");
		BaseActivity activity = CommodityDetailPageView.getActivity(view);
		WebPagesTest.until(server, () -> "保温杯".equals(activity.titleView.getText().toString()));
		assertTrue(AppRunner.texts(view).contains("保温杯\n316不锈钢 500ml\n12小时保温，一键开盖。\n￥129\n限时特价 ￥89\n库存 3 件\n新品\n立即购买\n已收藏"));
		assertFalse(CommodityDetailPageView.getTertiaryButton(view).hasOnClickListeners());
		assertEquals(2, CommodityDetailPageView.getAlbumGrid(view).getAdapter().getCount());
		CommodityDetailPageView.getPrimaryButton(view).performClick();
		assertEquals("news", ((ActionItem) WebPagesTest.started(activity).getSerializableExtra("ActionItem")).sourceId);
		CommodityDetailPageView.getPictureView(view).performClick();
		assertEquals("/image/cup2.png", WebPagesTest.started(activity).getStringArrayExtra("piclist")[1]);
		CommodityDetailPageView.getShareButton(view).performClick();
		assertEquals("/image/cup1.png", WebPagesTest.started(activity).getStringExtra("ImageURL"));
	}

	@Test
	public void anEmptyStockHidesTheBuyButton() throws Exception {
		JSONObject products = server.data.getJSONObject("webPages").getJSONObject("products");
		products.put("p2", new JSONObject(products.getJSONObject("p1").toString()).put("stock", 0));
		CommodityDetailPageView view = open("p2");
		WebPagesTest.until(server, () -> CommodityDetailPageView.getNameView(view).getText().length() > 0);
		assertEquals(View.GONE, CommodityDetailPageView.getStockView(view).getVisibility());
		assertEquals(View.GONE, CommodityDetailPageView.getPrimaryButton(view).getVisibility());
	}
}
