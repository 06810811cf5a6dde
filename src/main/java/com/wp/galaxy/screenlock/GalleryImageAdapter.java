package com.wp.galaxy.screenlock;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Thumbnails for GallaryActivity's gallery, in the order of its mImageIds, since its click handler
 * indexes mImageIds by the clicked position.
 */
public class GalleryImageAdapter extends BaseAdapter {
	private Context mContext;
	private Integer[] mThumbIds = { R.drawable.background1_thum,
			R.drawable.background2_thum, R.drawable.background3_thum,
			R.drawable.background4_thum, R.drawable.background5_thum,
			R.drawable.background6_thum, R.drawable.background7_thum,
			R.drawable.background8_thum, R.drawable.background9_thum,
			R.drawable.background10_thum };

	public GalleryImageAdapter(Context context) {
		mContext = context;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 180));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}
}
