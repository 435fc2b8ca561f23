/*
 * Feeds a banner carousel. getCount reports a very large page count whenever banners exist.
 * instantiateItem maps each page position back onto the real list with a modulo, so swiping keeps
 * cycling through the same banners. An empty list yields zero pages, so instantiateItem is not
 * asked for a page and never takes the modulo of zero.
 */
package com.lanlalia.atleticodekolkata.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lanlalia.atleticodekolkata.Models.BannerModel;
import com.lanlalia.atleticodekolkata.R;
import com.lanlalia.atleticodekolkata.Utilities.Constants;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

	public List<BannerModel> homeBannerList = new ArrayList<>();
	private Context context;
	public ImagePagerAdapter(Context context,List<BannerModel> bannerList) {
		this.context = context;
		this.homeBannerList = bannerList;
	}

	@Override
	public int getCount() {
		return homeBannerList.size() > 0 ? 999999 : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the inflated view itself, so matching a page is a
		// comparison of view and key.
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Each page is inflated fresh and removed here when destroyed, with no view reuse.
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.item_pager_image, null);
		ImageView imageView = (ImageView)view.findViewById(R.id.slider_image_view);
		// Example: with three banners, page 7 gives 7 % 3 = 1 and shows the second banner.
		int pos = position % homeBannerList.size();
		String url = Constants.IMAGE_BASE_URL + homeBannerList.get(pos).image;
		Glide.with(context).load(url).into(imageView);


		container.addView(view, 0);

		return view;
	}
}
