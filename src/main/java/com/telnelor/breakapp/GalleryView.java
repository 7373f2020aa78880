/*
 * onCreate hands the Gallery an ImageAdapter that serves pics by position, then a click listener
 * copies the tapped position's drawable into the large ImageView. Because the strip and the
 * listener index the same pics array, a position in the strip is an index into it.
 */
package com.telnelor.breakapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Stage gallery: a strip of stage pictures; the one tapped is shown large below it.
 */
public class GalleryView extends Activity {

	/**
	 * Array order is strip order: position 1 shows kencom, and tapping it puts kencom in the large
	 * view.
	 */
	private final Integer[] pics = {R.drawable.ambassadeur, R.drawable.kencom, R.drawable.odeon,
			R.drawable.railways, R.drawable.ronaldngala, R.drawable.oldnationhouse, R.drawable.centralbus};
	ImageView imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);
		Gallery ga = findViewById(R.id.Gallery01);
		ga.setAdapter(new ImageAdapter());
		// The listener reads this field when a tap arrives, after onCreate has set it.
		imageView = findViewById(R.id.ImageView01);
		ga.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				imageView.setImageResource(pics[position]);
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {

		public int getCount() {
			return pics.length;
		}

		public Object getItem(int position) {
			return pics[position];
		}

		public long getItemId(int position) {
			// The position serves as the id, since pics has no keys of its own.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView image = new ImageView(GalleryView.this);
			image.setImageResource(pics[position]);
			// Each thumbnail is 150 by 120 pixels; FIT_XY stretches the picture to that box
			// whatever its proportions.
			image.setLayoutParams(new Gallery.LayoutParams(150, 120));
			image.setScaleType(ImageView.ScaleType.FIT_XY);
			return image;
		}
	}
}
