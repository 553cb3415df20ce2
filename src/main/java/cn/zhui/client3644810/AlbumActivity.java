package cn.zhui.client3644810;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ApiClient;

/** Shows pictures ("piclist") one under the other; "isExtends" shows each at the screen's width. */
public class AlbumActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String[] pictures = getIntent().getStringArrayExtra("piclist");
		boolean wide = getIntent().getBooleanExtra("isExtends", false);
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; pictures != null && i < pictures.length; i++) {
			ImageView picture = new ImageView(this);
			picture.setAdjustViewBounds(true);
			int width = wide ? this.screenWidth : 0;
			column.addView(picture, new LinearLayout.LayoutParams(wide ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			this.imageLoader.loadImage(this, ApiClient.getImageUrl(this, pictures[i], width, 0), picture, this.defaultImage, width, 0, null, 0);
		}
		ScrollView scroll = new ScrollView(this);
		scroll.addView(column);
		this.touchLayer.addView(scroll, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
