/*
 * Lets the user pick one of seven animation options for the lock screen and remembers the choice.
 * onCreate sets up the ads, then setcontent binds the seven option rows and their tick images. It
 * shows the tick for the value stored under "Animation" in the "pref" preferences file and gives
 * each row a click listener that moves the tick and saves that row's name. The rows and the stored
 * text are linked only by the exact strings "None", "Zoom", "Depth", "3D", "Scale", "Fade" and
 * "Pivot", which are written on click and compared on the next open. The back and pause hooks pass
 * those events on to the StartApp ad object.
 */
package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pbowalsaux.qcgbmjbfuf156907.AdListener;
import com.pbowalsaux.qcgbmjbfuf156907.AdView;
import com.startapp.android.publish.StartAppAd;

public class AnimationActivity extends Activity {
	/**
	 * The seven clickable option rows, bound in setcontent; each one selects one animation name.
	 */
	RelativeLayout lout_none, lout_zoom, lout_depth, lout_3d, lout_scal,
			lout_fade, lout_pivot;
	/**
	 * One tick image per row; after setcontent runs, at most one of them is visible at a time.
	 */
	ImageView none_tick, zoom_tick, depth_tick, threed_tick, scal_tick,
			fade_tick, pivot_tick;
	/**
	 * Created along with the activity; onCreate loads an ad into it, and the back and pause hooks
	 * below forward to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_animation);
		AdView adView = new AdView(AnimationActivity.this,
				"inappad", "interstitial", false,
				false, "left_to_right");
		// The listener given here has only empty callbacks, so nothing on this screen reacts to ad
		// events.
		adView.setAdListener(adlistener);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID",
				"YOUR_APP_ID");
		StartAppAd.showSlider(this);
		startAppAd.loadAd();
		// Must run after setContentView, because every findViewById in setcontent needs the
		// inflated activity_animation layout.
		setcontent();
	}

	/**
	 * All seven callbacks are empty, so ad events are received and ignored.
	 */
	AdListener.MraidAdListener adlistener = new AdListener.MraidAdListener() {

		@Override
		public void onCloseListener() {

		}

		@Override
		public void onAdClickListener() {

		}

		@Override
		public void onAdLoadedListener() {

		}

		@Override
		public void onAdLoadingListener() {

		}

		@Override
		public void onErrorListener(String msg) {

		}

		@Override
		public void onAdExpandedListner() {

		}

		@Override
		public void noAdAvailableListener() {

		}
	};
	/**
	 * Binds the views, ticks the row that matches the saved value, then installs one click
	 * listener per row. The views are looked up here and not earlier because they exist only once
	 * the layout is set.
	 */
	private void setcontent() {
		lout_none = (RelativeLayout) findViewById(R.id.lout_animation1);
		lout_zoom = (RelativeLayout) findViewById(R.id.lout_animation2);
		lout_depth = (RelativeLayout) findViewById(R.id.lout_animation3);
		lout_3d = (RelativeLayout) findViewById(R.id.lout_animation4);
		lout_scal = (RelativeLayout) findViewById(R.id.lout_animation5);
		lout_fade = (RelativeLayout) findViewById(R.id.lout_animation6);
		lout_pivot = (RelativeLayout) findViewById(R.id.lout_animation7);
		none_tick = (ImageView) findViewById(R.id.none_tick);
		zoom_tick = (ImageView) findViewById(R.id.zoom_tick);
		depth_tick = (ImageView) findViewById(R.id.depth_tick);
		threed_tick = (ImageView) findViewById(R.id.three_d_tick);
		scal_tick = (ImageView) findViewById(R.id.scale_tick);
		fade_tick = (ImageView) findViewById(R.id.fade_tick);
		pivot_tick = (ImageView) findViewById(R.id.pivot_tick);
		// All ticks are hidden first so that a stored value matching none of the branches below,
		// for example "Spin", leaves no row ticked.
		none_tick.setVisibility(View.GONE);
		zoom_tick.setVisibility(View.GONE);
		depth_tick.setVisibility(View.GONE);
		threed_tick.setVisibility(View.GONE);
		scal_tick.setVisibility(View.GONE);
		fade_tick.setVisibility(View.GONE);
		pivot_tick.setVisibility(View.GONE);

		// getpreferences reads the preferences again on each call, and matching ignores case, so a
		// stored "zoom" still ticks the Zoom row. "0" is the value getpreferences returns when
		// nothing was ever saved, so on first launch the None row is ticked.
		if (getpreferences("Animation").equalsIgnoreCase("0")
				|| getpreferences("Animation")
						.equalsIgnoreCase("None")) {
			none_tick.setVisibility(View.VISIBLE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"Zoom")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.VISIBLE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"Depth")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.VISIBLE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"3D")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.VISIBLE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"Scale")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.VISIBLE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"Fade")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.VISIBLE);
			pivot_tick.setVisibility(View.GONE);
		} else if (getpreferences("Animation").equalsIgnoreCase(
				"Pivot")) {
			none_tick.setVisibility(View.GONE);
			zoom_tick.setVisibility(View.GONE);
			depth_tick.setVisibility(View.GONE);
			threed_tick.setVisibility(View.GONE);
			scal_tick.setVisibility(View.GONE);
			fade_tick.setVisibility(View.GONE);
			pivot_tick.setVisibility(View.VISIBLE);
		}

		// Each listener follows the same pattern: show its own tick, hide the other six, and save
		// its name. Because the saved strings are exactly the ones compared above, the same row is
		// ticked the next time the screen opens.
		lout_none.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.VISIBLE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.GONE);
				// Saves "None" rather than "0"; the check above maps both to the None tick.
				SavePreferences("Animation", "None");
			}
		});
		lout_zoom.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.VISIBLE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.GONE);
				SavePreferences("Animation", "Zoom");
			}
		});
		lout_depth.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.VISIBLE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.GONE);
				SavePreferences("Animation", "Depth");
			}
		});
		lout_3d.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.VISIBLE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.GONE);
				SavePreferences("Animation", "3D");
			}
		});
		lout_scal.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.VISIBLE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.GONE);
				SavePreferences("Animation", "Scale");
			}
		});
		lout_fade.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.VISIBLE);
				pivot_tick.setVisibility(View.GONE);
				SavePreferences("Animation", "Fade");
			}
		});
		lout_pivot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				none_tick.setVisibility(View.GONE);
				zoom_tick.setVisibility(View.GONE);
				depth_tick.setVisibility(View.GONE);
				threed_tick.setVisibility(View.GONE);
				scal_tick.setVisibility(View.GONE);
				fade_tick.setVisibility(View.GONE);
				pivot_tick.setVisibility(View.VISIBLE);
				SavePreferences("Animation", "Pivot");
			}
		});
	}

	/**
	 * Writes one string into the "pref" file that getpreferences reads. commit writes
	 * synchronously, so the value is stored before the click handler returns.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	/**
	 * Returns "0" when the key has never been saved; setcontent relies on that default to mean
	 * None.
	 */
	private String getpreferences(String key) {
		SharedPreferences settings = getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return settings.getString(key, "0");
	}



	@Override
	public void onBackPressed() {
	// The ad is shown first, then the ad object is told about the back press, and only then does
	// super.onBackPressed close this screen.
	startAppAd.showAd();
	startAppAd.onBackPressed();
	super.onBackPressed();
	}

	@Override
	public void onPause() {
	// The activity is paused first, and then the ad object is told about the pause.
	super.onPause();
	startAppAd.onPause();
	}	
}
