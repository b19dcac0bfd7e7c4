/*
 * Browsing screen: a Gallery of card pictures drives an ImageSwitcher and a caption, and tapping
 * the large picture plays that card's sound. The gallery adapter and the selection handler both
 * index the application object's list by the same position, so list order defines gallery order,
 * while the gallery length comes from GetLength. Selecting a gallery item fades in that card's
 * picture and text and replaces the switcher's click listener with one bound to the new position.
 */
package veldaria.readcard.professional07;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class LearnActivity extends Activity implements
		AdapterView.OnItemSelectedListener, ViewSwitcher.ViewFactory {
	Gallery gallery;
	ImageSwitcher switcher;
	TextView tv;
	holderList allList;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.learn);
		allList = (holderList) getApplicationContext();

		gallery = (Gallery) findViewById(R.id.gallery1);
		switcher = (ImageSwitcher) findViewById(R.id.imageSwitcher1);
		tv = (TextView) findViewById(R.id.tv_learn);
		// The factory is set before any image is shown, because the switcher builds its child
		// views by calling makeView.
		switcher.setFactory(this);
		switcher.setInAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_in));
		switcher.setOutAnimation(AnimationUtils.loadAnimation(this,
				android.R.anim.fade_out));

		ImageAdapter ia = new ImageAdapter(this);
		gallery.setAdapter(ia);
		gallery.setOnItemSelectedListener(this);

	}

	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		BitmapDrawable bmp = new BitmapDrawable(allList.list.get(position).image);
		switcher.setImageDrawable(bmp);
		tv.setText(allList.list.get(position).text.getText());
		//play sound
		View.OnClickListener l = new View.OnClickListener() {
			public void onClick(View v) {
				allList.list.get(position).sound.PlaySound();
			}
		};
		switcher.setOnClickListener(l);
	}

	public void onNothingSelected(AdapterView<?> parent) {
	}

	public View makeView() {
		ImageView iv = new ImageView(this);
		iv.setBackgroundColor(0x0FF0);
		iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
		iv.setLayoutParams(new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT));
		return iv;
	}

	private class ImageAdapter extends BaseAdapter {
		private Context context;

		public ImageAdapter(Context context) {
			this.context = context;
		}

		/**
		 * The gallery size comes from GetLength, while getView indexes list, so the two must agree
		 * or getView reads past the end.
		 */
		public int getCount() {
			return allList.GetLength();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a fresh framed ImageView on each call, sized to its bitmap, with bounds adjusted
		 * to keep the picture's aspect ratio.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView iv = new ImageView(context);
			iv.setImageBitmap(allList.list.get(position).image);
			iv.setAdjustViewBounds(true);
			iv.setLayoutParams(new Gallery.LayoutParams(
					Gallery.LayoutParams.WRAP_CONTENT, Gallery.LayoutParams.WRAP_CONTENT));
			iv.setBackgroundResource(android.R.drawable.picture_frame);
			return iv;
		}
	}
}
