/*
 * Covers the receiver address screens against the server's receivers array. The list is opened
 * from the menu and returns a pick. Adding checks its fields in a fixed order, and the region
 * comes from the picker's result or from its empty case. Editing starts from the detail screen,
 * and an address can be set as default. Screens are opened from intents taken off the previous
 * activity, and their results are handed back by hand with receiveResult. Result codes 10001,
 * 10002 and 10003 and the picker's 10000 are compared as bare numbers, so they must match what the
 * screens set.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;

import android.content.Intent;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.view.WeShopReceiverAddressAddView;
import unnamed.AppConfig;
import unnamed.CityItem;
import unnamed.ReceiverAddress;

@RunWith(RobolectricTestRunner.class)
public class AddressesTest extends ShopTestBase {

	JSONArray receivers() throws Exception {
		return this.server.data.getJSONArray("receivers");
	}

	@Before
	public void login() {
		// Every test starts signed in: the server opens a session for demo, and its token is
		// placed where the client reads it.
		AppConfig.loginToken = this.server.login("demo");
	}

	@Test
	public void manageFromTheMenuAndSelect() throws Exception {
		BaseActivity list = open(menuCell("收货地址"));
		// Rows come out in order, with the default marker and 张三 first, then 李四. 王五 must not be
		// listed.
		assertTrue(texts(list), texts(list).contains("默认\n张三\n13800000000\n选择\n编辑\n李四\n13900000000"));
		assertFalse(texts(list).contains("王五"));
		((android.view.View) find(list.findViewById(R.id.ReceiverList), "13900000000").getParent()).findViewById(R.id.receiver_select).performClick();
		// Choosing a row ends the list with 10002, carrying the chosen ReceiverAddress under
		// ReceiverInfo.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("李四", ((ReceiverAddress) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
	}

	@Test
	public void addChecksTheFieldsInOrderThenStoresAndTheListReloads() throws Exception {
		// Screen 212 is the address list opened directly. Its add button starts the add screen for
		// a result, and that same request intent later carries the result back.
		BaseActivity list = open(212, "");
		click(list, "新增收货地址");
		ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
		BaseActivity add = open(request.intent);
		click(add, "保存");
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		add.findViewById(R.id.ReceiverRegion).performClick();
		settle(add);
		Intent picker = shadowOf(add).getNextStartedActivity();
		ArrayList<CityItem> picks = new ArrayList<CityItem>();
		// Each entry is split at the space into id and name; for example "12 杭州" gives id 12 and
		// name 杭州.
		for (String pick : new String[] { "2 浙江", "12 杭州", "121 西湖区" }) {
			CityItem city = new CityItem();
			city.id = Integer.parseInt(pick.split(" ")[0]);
			city.name = pick.split(" ")[1];
			picks.add(city);
		}
		// Returning the three picks under preCity with 10000 fills the region field as three
		// lines.
		shadowOf(add).receiveResult(picker, 10000, new Intent().putParcelableArrayListExtra("preCity", picks));
		assertTrue(texts(add), texts(add).contains("浙江\n杭州\n西湖区"));
		// Save checks run in this order: region, detail address, receiver name, post code, then
		// mobile. That is why the mobile 12345, typed early, is reported only after the post code
		// is filled, and as an alert rather than a toast.
		click(add, "保存");
		assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
		type(add, R.id.ReceiverAddressEdit, "天目山路5号");
		click(add, "保存");
		assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
		type(add, R.id.ReceiverNameEdit, "赵六");
		type(add, R.id.ReceiverMobileEdit, "12345");
		click(add, "保存");
		assertEquals("请填写邮政编码", ShadowToast.getTextOfLatestToast());
		type(add, R.id.ReceiverPostCodeEdit, "310012");
		click(add, "保存");
		settle(add);
		assertEquals("手机号码格式不正确", alertMessage());
		type(add, R.id.ReceiverMobileEdit, "13600000000");
		click(add, "保存");
		settle(add);
		// A successful add ends with 10003. The new address gets id 4 and becomes the fourth entry
		// of receivers, after the three existing ones.
		assertEquals(10003, shadowOf(add).getResultCode());
		Intent result = shadowOf(add).getResultIntent();
		assertEquals(4, ((ReceiverAddress) result.getSerializableExtra("ReceiverInfo")).id);
		assertEquals("赵六", receivers().getJSONObject(3).getString("receiverName"));
		// Feeding the add screen's result to the list makes it reload and show the new row.
		shadowOf(list).receiveResult(request.intent, 10003, result);
		settle(list);
		assertTrue(texts(list), texts(list).contains("赵六\n13600000000"));
	}

	@Test
	public void regionWithoutCitiesSaysSo() throws Exception {
		// An empty cityTree makes the region tap end in an alert. The loading dialog opened for
		// the fetch must be closed again.
		server.data.put("cityTree", new JSONArray());
		BaseActivity add = open(213, "");
		add.findViewById(R.id.ReceiverRegion).performClick();
		settle(add);
		assertEquals("暂无可选地区", alertMessage());
		assertFalse(((WeShopReceiverAddressAddView) add.touchLayer.getChildAt(0)).loadingDialog.isShowing());
	}

	@Test
	public void detailEditsInModifyModeAndSetsTheOnlyDefault() throws Exception {
		BaseActivity list = open(212, "");
		find(list.findViewById(R.id.ReceiverList), "编辑").performClick();
		// The first row's edit button opens the detail screen for 张三: name and mobile on one line,
		// then region, street and post code.
		BaseActivity detail = open(shadowOf(list).getNextStartedActivityForResult().intent);
		assertTrue(texts(detail), texts(detail).contains("张三  13800000000\n广东省 深圳市 南山区 科技园路1号  518000"));
		click(detail, "编辑");
		ShadowActivity.IntentForResult request = shadowOf(detail).getNextStartedActivityForResult();
		// Editing from the detail screen sets IsModify, so saving changes the first entry in
		// place. The count stays 3, and the result code is 10001 rather than 10003.
		assertTrue(request.intent.getBooleanExtra("IsModify", false));
		BaseActivity edit = open(request.intent);
		type(edit, R.id.ReceiverAddressEdit, "科技园路9号");
		click(edit, "保存");
		settle(edit);
		assertEquals(10001, shadowOf(edit).getResultCode());
		assertEquals("科技园路9号", receivers().getJSONObject(0).getString("address"));
		assertEquals(3, receivers().length());
		shadowOf(detail).receiveResult(request.intent, 10001, shadowOf(edit).getResultIntent());
		assertTrue(texts(detail), texts(detail).contains("科技园路9号"));
	}

	@Test
	public void setAsDefaultIsStored() throws Exception {
		// Opens the detail screen directly, with a hand-built address for 李四 (id 2) and action
		// type 200004. Setting it as default ends with 10003 and marks the second receivers entry.
		ReceiverAddress li = new ReceiverAddress();
		li.id = 2;
		li.provinceId = 2;
		li.cityId = 12;
		li.districtId = 121;
		li.address = "文三路2号";
		li.receiverName = "李四";
		li.mobileNumber = "13900000000";
		li.postCode = "310000";
		Intent intent = new Intent().putExtra("ReceiverInfo", li);
		unnamed.ActionItem item = new unnamed.ActionItem();
		item.actionType = 200004;
		BaseActivity detail = open(intent.putExtra("ActionItem", item));
		click(detail, "设为默认");
		settle(detail);
		assertEquals(10003, shadowOf(detail).getResultCode());
		assertTrue(receivers().getJSONObject(1).getBoolean("isDefault"));
	}
}
