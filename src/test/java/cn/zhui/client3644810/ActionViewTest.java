/*
 * Exercises ACTIONGROUP pages, where the &Group= parameter picks the group to show. A row launches
 * another action built from the page parameters. The feedback group's EditLayout limits its input
 * and sends it to the server. A group that fails to load offers retry and exit in a list dialog.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client3644810.view.ActionView;
import unnamed.ActionType;
import unnamed.EditLayout;

@RunWith(RobolectricTestRunner.class)
public class ActionViewTest extends ShopTestBase {

	@Test
	public void aRowLaunchesItsActionWithThePageParameters() throws Exception {
		BaseActivity activity = open(ActionType.ACTIONGROUP, "&Group=main");
		ActionView view = (ActionView) activity.touchLayer.getChildAt(0);
		assertTrue(texts(view).contains("服务说明\n每一行打开它的操作"));
		view.findViewById(R.id.row_action_button).performClick();
		// The launched action points at the target group and appends From with the group it was
		// started from: main gives "&Group=feedback&From=main".
		assertEquals("&Group=feedback&From=main", started(activity).actionParam);
	}

	@Test
	public void feedbackCountsTo140AndIsKeptByTheServer() throws Exception {
		BaseActivity activity = open(ActionType.ACTIONGROUP, "&Group=feedback");
		EditLayout edit = (EditLayout) ((ActionView) activity.touchLayer.getChildAt(0)).getChildAt(0);
		edit.input.setText("好");
		assertEquals("1/140", edit.counter.getText().toString());
		// Builds 150 'a' characters from a zeroed char array. The input keeps only 140, and at the
		// limit the counter turns red.
		edit.input.setText(new String(new char[150]).replace('\0', 'a'));
		assertEquals(140, edit.input.getText().length());
		assertEquals(Color.RED, edit.counter.getCurrentTextColor());
		edit.button.performClick();
		// Sending starts a new page; opening it shows the server's sent list, whose first entry is
		// the cut 140-character text.
		BaseActivity sent = open(ActionType.ACTIONGROUP, started(activity).actionParam);
		assertEquals(140, server.data.getJSONObject("actionGroups").getJSONObject("feedback").getJSONArray("sent").getString(0).length());
		assertTrue(texts(sent.touchLayer).contains("aaaa"));
	}

	@Test
	public void aFailedPageOffersRetryAndExit() throws Exception {
		BaseActivity activity = open(ActionType.ACTIONGROUP, "&Group=none");
		ListView choices = ShadowAlertDialog.getLatestAlertDialog().getListView();
		assertEquals("重试", choices.getAdapter().getItem(0));
		// Copying main's group under none before tapping 重试 makes the retry succeed, so the same
		// activity then shows main's rows.
		server.data.getJSONObject("actionGroups").put("none", server.data.getJSONObject("actionGroups").get("main"));
		shadowOf(choices).performItemClick(0);
		settle();
		assertTrue(texts(activity.touchLayer).contains("服务说明"));
		activity = open(ActionType.ACTIONGROUP, "&Group=none2");
		// On a second failing group, list item 1 finishes the activity instead of retrying.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog().getListView()).performItemClick(1);
		assertTrue(activity.isFinishing());
	}
}
