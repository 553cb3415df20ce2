/*
 * Feeds a product image gallery, where each position maps to one image path in the list. getView
 * builds or reuses a single ImageView sized to the screen width and asks the activity's image
 * loader to fill it at that size. The view's activity supplies the inflater, screen width, loader
 * and placeholder, so it must be available when the adapter is built and for every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3644810.R;
import cn.zhui.client3644810.view.WeShopDetailPageView;

import java.util.List;

/**
 * Gallery adapter that shows each product image at full screen width in a fixed-ratio box.
 */
public final class ShopDetailGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater;// 布局转换器
	/**
	 * The entries are image path strings and are cast when loaded.
	 */
	private List images;// 供显示的图像
	private WeShopDetailPageView view;
	
	/**
	 * The list is kept by reference, not copied, and getCount and getView read it on every call.
	 */
	public ShopDetailGalleryAdapter(WeShopDetailPageView view, List images) {
		this.view = view;
		this.images = images;
		inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(view));
	}

	@Override
	public final int getCount() {
		return images.size();
	}

	@Override
	public final Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Positions double as ids, so an id stays tied to an image only while the list's order is
		// unchanged.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView holder = null;
		if(convertView== null){
			convertView = inflater.inflate(R.layout.weshop_item_gallery, null);
			holder = (ImageView)convertView.findViewById(R.id.mProductImage);
			// The size is set only on inflation, and recycled views keep it. The image request
			// asks for the same width and height.
			holder.getLayoutParams().width = WeShopDetailPageView.getActivity(view).screenWidth;
			// Height is 739/1000 of the width in integer math, e.g. 1080 * 739 / 1000 = 798.
			// Multiplying first keeps the precision.
			holder.getLayoutParams().height = WeShopDetailPageView.getActivity(view).screenWidth*739/1000;
			// CENTER_CROP fills the fixed box, cropping images whose aspect ratio differs.
			holder.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(holder);
		}else{
			
			// A recycled row carries its ImageView in its tag, set when the row was first
			// inflated.
			holder = (ImageView)convertView.getTag();
		}
		
		//载入图像
		WeShopDetailPageView.getActivity(view).imageLoader.loadImage(WeShopDetailPageView.getActivity(view), ApiClient.getImageUrl(WeShopDetailPageView.getActivity(view), (String) images.get(position), WeShopDetailPageView.getActivity(view).screenWidth, WeShopDetailPageView.getActivity(view).screenWidth*739/1000), 
				holder, WeShopDetailPageView.getActivity(view).defaultImage, WeShopDetailPageView.getActivity(view).screenWidth, WeShopDetailPageView.getActivity(view).screenWidth*739/1000, null, 0);
		return convertView;
	}

}
