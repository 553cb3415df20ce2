/*
 * Tests the map list screens: Baidu markers and their pop cards, the locate-me toggle, the map key
 * check, the Google map's locate button and the map card screen. Settings such as a fixed location
 * or a key error go into the app's default preferences through setting() before the map opens.
 * map() opens the menu entry and finds the map view in the screen's touch layer; tap() hits a
 * marker by sending a tap at its own point to the overlay, the way a user tap would.
 */
package cn.zhui.client3644810;

import static cn.zhui.server.AppRunner.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3644810.view.CListGMapView;
import cn.zhui.client3644810.view.CListMapView;

/** A list on the map, locate me, the map SDK's errors and the map card. */
@RunWith(RobolectricTestRunner.class)
public class MapsTest extends ShopTestBase {

	/**
	 * Writes a string into the app's default preferences file, committing it before the screen
	 * that reads it opens.
	 */
	static void setting(String key, String value) {
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3644810_preferences", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	CListMapView map() throws Exception {
		return find(fromMenu("商家地图", BaseActivity.class).touchLayer, CListMapView.class);
	}

	/** Taps the marker at index (a tap at its point). */
	static void tap(CListMapView v, int index) {
		GeoPoint point = CListMapView.getOverlayItems(v).get(index).getPoint();
		// The overlay resolves a tap from its geographic point, so the marker's own point always
		// hits that marker.
		CListMapView.getOverlay(v).onTap(point, CListMapView.getMapView());
	}

	@Test
	public void itemsWithPlacesBecomeMarkersAndATapShowsThatItemsCard() throws Exception {
		CListMapView v = map();
		MapView mapView = CListMapView.getMapView();
		// Only list items that have a place become markers, 2 here.
		assertEquals(2, CListMapView.getOverlayItems(v).size());
		// GeoPoint keeps degrees times one million, so this centre is latitude 30.259 and
		// longitude 120.13.
		assertEquals(new GeoPoint(30259000, 120130000), mapView.getMapCenter());
		tap(v, 1);
		TextView title = (TextView) CListMapView.getPopView().findViewById(R.id.listmapper_pop_title);
		assertEquals("江南茶楼", title.getText().toString());
		// A second tap on the same marker opens that item's action instead of the card again.
		tap(v, 1);
		assertEquals("意见反馈", started(CListMapView.getActivity(v)).title);
	}

	@Test
	public void locateMeTogglesLocatingAndCentresOnTheLocation() throws Exception {
		// A fixed location: 31.2304, 121.4737 becomes GeoPoint(31230400, 121473700) once the map
		// centres on it.
		setting("location", "31.2304,121.4737");
		CListMapView v = map();
		CListMapView.getLocateButton(v).performClick();
		settle();
		assertTrue(CListMapView.getLocationClient(v).isStarted());
		assertTrue(CListMapView.getLocationOverlay(v).compass);
		assertEquals(new GeoPoint(31230400, 121473700), CListMapView.getMapView().getMapCenter());
		// The second click turns locating off: the client stops and the compass goes off again.
		CListMapView.getLocateButton(v).performClick();
		settle();
		assertFalse(CListMapView.getLocationClient(v).isStarted());
		assertFalse(CListMapView.getLocationOverlay(v).compass);
	}

	@Test
	public void aMapKeyErrorShowsItsToast() throws Exception {
		// This flag makes the map report a key error, which must produce the error toast and leave
		// the app unauthorised.
		RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client3644810_preferences", Context.MODE_PRIVATE).edit().putBoolean("mapKeyError", true).commit();
		map();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.map_error), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.mapAuthorized);
	}

	@Test
	public void anAcceptedMapKeyShowsNoError() throws Exception {
		map();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.instance.mapAuthorized);
	}

	@Test
	public void googleLocateMeWithNoFixYetTurnsTheLayerOn() throws Exception {
		CListGMapView v = find(fromMenu("谷歌地图", BaseActivity.class).touchLayer, CListGMapView.class);
		// Without a stored location the button still turns on the my-location layer.
		CListGMapView.getLocationButton(v).performClick();
		settle();
		assertTrue(CListGMapView.getMap(v).isMyLocationEnabled());
	}

	@Test
	public void googleLocateMeTurnsTheLayerOnAndMovesTheCamera() throws Exception {
		setting("location", "31.2304,121.4737");
		CListGMapView v = find(fromMenu("谷歌地图", BaseActivity.class).touchLayer, CListGMapView.class);
		CListGMapView.getLocationButton(v).performClick();
		settle();
		GoogleMap map = CListGMapView.getMap(v);
		assertTrue(map.isMyLocationEnabled() && map.getUiSettings().isCompassEnabled());
		// The camera moves to the stored longitude, compared with a tolerance of 1e-9.
		assertEquals(121.4737, map.getCameraTarget().longitude, 1e-9);
		CListGMapView.getLocationButton(v).performClick();
		settle();
		assertFalse(map.isMyLocationEnabled());
	}

	@Test
	public void theMapCardShowsTheItemAndDials() throws Exception {
		CListMapView v = map();
		tap(v, 0);
		// First tap shows the card popup, second opens the map card screen for that marker's item.
		tap(v, 0);
		MapCardActivity card = next(CListMapView.getActivity(v), MapCardActivity.class);
		String texts = texts(card.touchLayer);
		assertTrue(texts, texts.contains("老街面馆\n中山路10号\n10:00-22:00\n0571-88000001"));
		card.findViewById(R.id.mapcard_call).performClick();
		assertEquals("tel:0571-88000001", shadowOf(card).getNextStartedActivity().getDataString());
	}
}
