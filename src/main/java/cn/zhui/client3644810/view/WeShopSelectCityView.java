/*
 * Shows one level of the city picker, read from the launching intent, and routes the results of
 * deeper levels back through a SelectCityResultListener. The constructor reads the extras, fills a
 * list through CityAdapter and installs the listener on the activity. The adapter and listener
 * reach the view's activity, level, picked cities and dialog through the static getters.
 */
package cn.zhui.client3644810.view;

import java.util.ArrayList;

import android.app.ProgressDialog;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3644810.BaseActivity;
import cn.zhui.client3644810.R;
import unnamed.ActivityResultListener;
import unnamed.CityAdapter;
import unnamed.CityItem;
import unnamed.CityListResult;
import unnamed.LoadingDialog;
import unnamed.SelectCityResultListener;

/**
 * One level of the city picker (0 province, 1 city, 2 district) from the extras "cityListInfo",
 * "level" and "preCity" (the cities picked above, shown first).
 */
public class WeShopSelectCityView extends LinearLayout {

	private final BaseActivity activity;

	private final int level;

	private final ArrayList<CityItem> preCity;

	private final ProgressDialog progressDialog;

	/** Passes a lower level's result up; the screen's onActivityResult hands results to it. */
	public final ActivityResultListener resultListener;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// A missing "level" extra means 0, the first level.
		this.level = activity.getIntent().getIntExtra("level", 0);
		ArrayList<CityItem> picked = activity.getIntent().getParcelableArrayListExtra("preCity");
		// A missing extra gives an empty list, so getPreCity never returns null.
		this.preCity = picked == null ? new ArrayList<CityItem>() : picked;
		this.progressDialog = LoadingDialog.create(activity);
		CityListResult info = (CityListResult) activity.getIntent().getSerializableExtra("cityListInfo");
		ListView list = new ListView(activity);
		list.setId(R.id.city_list);
		// Without "cityListInfo" the list shows no rows.
		list.setAdapter(new CityAdapter(this, activity, info == null ? new ArrayList<CityItem>() : info.cities));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.resultListener = new SelectCityResultListener(this);
		// Overwrites the activity's listener, so only the most recently built picker view receives
		// results.
		activity.resultListener = this.resultListener;
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCity(WeShopSelectCityView v) {
		return v.preCity;
	}

	public static ProgressDialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}
}
