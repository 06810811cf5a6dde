/*
 * Shows the lock screen's settings and stores each choice as a "Yes"/"No" string in the private
 * "pref" SharedPreferences file, which getpreferences reads back as "0" when a key is absent.
 * onCreate starts the ad SDKs and then calls setcontent, which binds the rows, paints every on/off
 * image from the stored values and attaches one click listener per row. Each toggle reads its key,
 * writes the opposite value, then swaps the image between btn_on and btn_off. The Enable toggle
 * also starts or stops MyService and uses the static kgL keyguard lock, while the remaining rows
 * open other activities, Play store pages or a share sheet.
 */
package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pbowalsaux.qcgbmjbfuf156907.AdListener;
import com.pbowalsaux.qcgbmjbfuf156907.MA;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.splash.SplashConfig;

/**
 * View fields are assigned once in setcontent and then read by the click listeners it creates, so
 * setcontent must run before any row can be tapped.
 */
public class SettingActivity extends Activity {
	/**
	 * Each image mirrors one preference key: lock to "Enable", sound to "Sound", vibration to
	 * "Vibration", home to "Home", notification to "Notification", hours to "Hours".
	 */
	ImageView img_onoff_lock, img_onoff_sound, img_onoff_vibration,
			img_onoff_home, img_onoff_notification, img_onoff_hours;
	/**
	 * Tappable rows looked up by id in setcontent; each gets exactly one click listener there.
	 */
	RelativeLayout enable, change_bg, set_pin, remove_pin, lock_sound,
			lock_vibration, lout_banner, star, share, about, lout_home,
			lout_animation, lout_iosbanner, lout_notification, lout_hours;
	/**
	 * Created in setcontent from R.raw.lock_sound, played once as a preview when sound is switched
	 * on, and released in onDestroy.
	 */
	MediaPlayer mPlayer;
	// One keyguard lock for every opening of this screen, so the toggle re-enables the very lock
	// that was disabled.
	static KeyguardManager.KeyguardLock kgL;
	TextView txt_setting_set_pass;
	private MA ma;
	//start_app_ad------------------------------------------
	private StartAppAd startAppAd = new StartAppAd( this );
	//start_app_ad------------------------------------------
	//inapp_ad------------------------------------------------------------------
	com.pbowalsaux.qcgbmjbfuf156907.AdListener adCallbackListener=new com.pbowalsaux.qcgbmjbfuf156907.AdListener() {
		
		@Override
		public void onSmartWallAdShowing() {
					}

		@Override
		public void onSmartWallAdClosed() {
			 
			
		}

		@Override
		public void onAdCached(AdListener.AdType adtype) {
			
		}
		
		@Override
		public void noAdAvailableListener() {
			
		}
		
		@Override
		public void onSDKIntegrationError(String mess) {
			Log.i("onSDKIntegrationError message", mess);
		}
		
		@Override
		public void onAdError(String mess) {
			Log.i("onAdError message", mess);
		}
	};
	
	/**
	 * Attached to the AdView built in onCreate; every callback body is empty.
	 */
	com.pbowalsaux.qcgbmjbfuf156907.AdListener.MraidAdListener adlistener=new com.pbowalsaux.qcgbmjbfuf156907.AdListener.MraidAdListener() {
		
		@Override
		public void onAdLoadingListener() {
		}
		
		@Override
		public void onAdLoadedListener() {
						 
		}
		
		@Override
		public void onAdClickListener() {
			
		}
		
		@Override
		public void onCloseListener() {
			
		}
		
		@Override
		public void onAdExpandedListner() {
			
		}
		
		@Override
		public void noAdAvailableListener() {
			
		}
		
		@Override
		public void onErrorListener(String message) {
			
		}
	};

	//inapp_ad------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before setcontent runs, because setcontent looks up every row and
		// image by id in it.
		setContentView(R.layout.settingactivity);
		//inapp_ad code------------------------------------------------------------------
		if (ma == null) {

			ma = new MA(SettingActivity.this, adCallbackListener, true);

			
		}

		ma.callSmartWallAd();

		final com.pbowalsaux.qcgbmjbfuf156907.AdView adView=new com.pbowalsaux.qcgbmjbfuf156907.AdView(this, "inappad", "interstitial",false,false,"left_to_right");
		adView.setAdListener(adlistener);
		//inapp_ad code------------------------------------------------------------------
		//start_app_ad---------------------------------------------------------------
		StartAppAd.init( this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.showSlider(this);
		startAppAd.loadAd();
        // The splash receives savedInstanceState together with a portrait, ocean-themed config
        // that uses the app name string and the splash drawable.
        StartAppAd.showSplash(this, savedInstanceState,
        	    new SplashConfig()
        	            .setTheme(SplashConfig.Theme.OCEAN)
        	            .setAppName(getResources().getString(R.string.app_name))
        	            .setLogo(R.drawable.splash) // resource ID
        	            .setOrientation(SplashConfig.Orientation.PORTRAIT)
        	    );
		//start_app_ad---------------------------------------------------------------
		setcontent();

	}
	//inapp_ad_method------------------------------------------------------------------

	public void onAdCached(com.pbowalsaux.qcgbmjbfuf156907.AdListener.AdType adtype) {
		// The "" + adtype concatenation turns a null adtype into the text "null" instead of
		// throwing.
		Log.i("onSDKIntegrationError message", "" + adtype);
	}

	//inapp_ad_method------------------------------------------------------------------
	private void setcontent() {
		// No findViewById result is null-checked, so each id must exist in the settingactivity
		// layout or a later setOnClickListener throws.
		enable = (RelativeLayout) findViewById(R.id.lout_setting1);
		change_bg = (RelativeLayout) findViewById(R.id.lout_setting2);
		set_pin = (RelativeLayout) findViewById(R.id.lout_setting3);
		remove_pin = (RelativeLayout) findViewById(R.id.lout_setting4);
		lock_sound = (RelativeLayout) findViewById(R.id.lout_setting5);
		lock_vibration = (RelativeLayout) findViewById(R.id.lout_setting6);
		star = (RelativeLayout) findViewById(R.id.lout_setting7);
		share = (RelativeLayout) findViewById(R.id.lout_setting8);
		about = (RelativeLayout) findViewById(R.id.lout_setting9);
		lout_animation=(RelativeLayout)findViewById(R.id.lout_setting41);
		
		lout_banner=(RelativeLayout)findViewById(R.id.lout_setting10);
		lout_home=(RelativeLayout)findViewById(R.id.lout_setting40);
		lout_iosbanner=(RelativeLayout)findViewById(R.id.lout_setting0);
		lout_notification=(RelativeLayout)findViewById(R.id.lout_setting42);
		lout_hours=(RelativeLayout)findViewById(R.id.lout_setting43);
		
		txt_setting_set_pass = (TextView) findViewById(R.id.txt_setting_set_pass);
		img_onoff_sound = (ImageView) findViewById(R.id.img_onoff_sound);
		img_onoff_vibration = (ImageView) findViewById(R.id.img_onoff_vibration);
		img_onoff_lock = (ImageView) findViewById(R.id.img_onoff_lock);
		img_onoff_home=(ImageView)findViewById(R.id.img_onoff_home);
		img_onoff_notification=(ImageView)findViewById(R.id.img_onoff_notifications);
		img_onoff_hours=(ImageView)findViewById(R.id.img_onoff_hours);
		// MediaPlayer.create returns null when the sound cannot be prepared, which is why both
		// later uses check mPlayer for null.
		mPlayer = MediaPlayer.create(SettingActivity.this, R.raw.lock_sound);
		// Only a stored "Yes" gives "Change Passcode"; "No", an empty value or a missing key ("0")
		// all give "Set Passcode".
		if (getpreferences("SetPasscode").equalsIgnoreCase("Yes")) {
			txt_setting_set_pass.setText("Change Passcode");
		} else {
			txt_setting_set_pass.setText("Set Passcode");
		}
				
		// For these toggles a missing key reads "0", which is not "Yes", so a fresh install shows
		// sound, vibration, notification, hours and home as off.
		if (getpreferences("Sound").equalsIgnoreCase("Yes")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			// The cast holds only while btn_on is a bitmap resource; a drawable of another kind
			// would throw ClassCastException here.
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_sound.setImageBitmap(onBitmap);
		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_sound.setImageBitmap(offBitmap);
		}
		if (getpreferences("Vibration").equalsIgnoreCase("Yes")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_vibration.setImageBitmap(onBitmap);
		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_vibration.setImageBitmap(offBitmap);
		}
		if (getpreferences("Notification").equalsIgnoreCase("Yes")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_notification.setImageBitmap(onBitmap);
		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_notification.setImageBitmap(offBitmap);
		}
		if (getpreferences("Hours").equalsIgnoreCase("Yes")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_hours.setImageBitmap(onBitmap);
		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_hours.setImageBitmap(offBitmap);
		}
		
		if (getpreferences("Home").equalsIgnoreCase("Yes")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_home.setImageBitmap(onBitmap);
		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_home.setImageBitmap(offBitmap);
		}
			
		// A first launch has no "Enable" key, so it reads "0" and the lock starts as enabled. Here
		// the system keyguard is also disabled on every start of this screen while enabled; the
		// toggle below starts or stops the service, and turning the lock off re-enables the keyguard.
		if (getpreferences("Enable").equalsIgnoreCase("Yes")||getpreferences("Enable").equalsIgnoreCase("0")) {
			Drawable on = getResources().getDrawable(R.drawable.btn_on);
			Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
			img_onoff_lock.setImageBitmap(onBitmap);

			// The service is started on every creation of this screen while the lock counts as
			// enabled, not only when the toggle is tapped.
			starts();

			Context context = getApplicationContext();
			// Create the KeyguardLock object and disable the lock screen.
			KeyguardManager kgm = (KeyguardManager) context
					.getSystemService(Context.KEYGUARD_SERVICE);
			// The tag "IN" names this keyguard lock; it is made once and kept in kgL.
			if (kgL == null)
				kgL = kgm.newKeyguardLock("IN");
			// The call uses the kgL instance shared by all openings of this screen.
			kgL.disableKeyguard();

		} else {
			Drawable off = getResources().getDrawable(R.drawable.btn_off);
			Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
			img_onoff_lock.setImageBitmap(offBitmap);
			// With the lock off, creating this screen also stops MyService, so the service is not
			// left running.
			stops();
		}

		// lock enable disable
		enable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// an unset preference ("0") counts as enabled, as shown above
				if (getpreferences("Enable").equalsIgnoreCase("Yes")||getpreferences("Enable").equalsIgnoreCase("0")) {
					// The new value is written before the service is stopped, so anything reading
					// "Enable" afterwards already sees "No".
					SavePreferences("Enable", "No");
					stops();
					// kgL is still null when no instance of this screen has opened with the lock
					// enabled, and in that case no re-enable call is made.
					if (kgL != null)
						kgL.reenableKeyguard();
					Drawable off = getResources().getDrawable(
							R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_lock.setImageBitmap(offBitmap);
				} else {
					// Turning the lock on here only saves the value and starts the service; in
					// this class disableKeyguard is called only by setcontent when it finds the
					// lock enabled.
					SavePreferences("Enable", "Yes");
					starts();
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_lock.setImageBitmap(onBitmap);
				}
			}
		});
		
		// Change background
		change_bg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(SettingActivity.this,
						GallaryActivity.class);
				startActivity(i);
			}
		});
		// set Passcode
		set_pin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(SettingActivity.this, SetPasscode.class);
				startActivity(i);
			}
		});
		// Remove Passcode
		remove_pin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The toast appears before the writes. The label text is not changed here, so "Set
				// Passcode" shows only the next time setcontent runs.
				Toast.makeText(SettingActivity.this,
						"Passcode Removed Successfully", Toast.LENGTH_LONG)
						.show();
				SavePreferences("SetPasscode", "No");
				// Clearing "Passcode" to an empty string, together with "SetPasscode" set to "No",
				// marks the passcode as removed.
				SavePreferences("Passcode", "");
			}
		});
        // Animation
		lout_animation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(SettingActivity.this, AnimationActivity.class);
				startActivity(i);
			}
		});
		
		// Home Button
		lout_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A missing key reads "0", so the first tap takes the else branch and stores
				// "Yes". For example, "0" becomes "Yes" and shows btn_on, then "Yes" becomes "No"
				// and shows btn_off.
				if (getpreferences("Home").equalsIgnoreCase("Yes")) {
					SavePreferences("Home", "No");
				    Drawable off = getResources().getDrawable(R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_home.setImageBitmap(offBitmap);
				} else {
					SavePreferences("Home", "Yes");
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_home.setImageBitmap(onBitmap);
				}
			}
		});
		// Sound
		lock_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (getpreferences("Sound").equalsIgnoreCase("Yes")) {
					SavePreferences("Sound", "No");
					Drawable off = getResources().getDrawable(
							R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_sound.setImageBitmap(offBitmap);
				} else {
					SavePreferences("Sound", "Yes");
					// The sound plays as a preview only when switching on; switching off stores
					// "No" without touching the player.
					if (mPlayer != null)
						mPlayer.start();
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_sound.setImageBitmap(onBitmap);
				}
			}
		});
		// Notification
		lout_notification.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Same read-then-flip pattern as the other toggles, with a missing "0" key treated
				// as off.
				if (getpreferences("Notification").equalsIgnoreCase("Yes")) {
					SavePreferences("Notification", "No");
				    Drawable off = getResources().getDrawable(R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_notification.setImageBitmap(offBitmap);
				} else {
					SavePreferences("Notification", "Yes");
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_notification.setImageBitmap(onBitmap);
				}
			}
		});
		// Hours
		lout_hours.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// A missing "Hours" key counts as off, so the first tap stores "Yes".
				if (getpreferences("Hours").equalsIgnoreCase("Yes")) {
					SavePreferences("Hours", "No");
				    Drawable off = getResources().getDrawable(R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_hours.setImageBitmap(offBitmap);
				} else {
					SavePreferences("Hours", "Yes");
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_hours.setImageBitmap(onBitmap);
				}
			}
		});

		// Vibration
		lock_vibration.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (getpreferences("Vibration").equalsIgnoreCase("Yes")) {
					SavePreferences("Vibration", "No");
					Drawable off = getResources().getDrawable(
							R.drawable.btn_off);
					Bitmap offBitmap = ((BitmapDrawable) off).getBitmap();
					img_onoff_vibration.setImageBitmap(offBitmap);
				} else {
					SavePreferences("Vibration", "Yes");
					// Vibration is previewed only when the setting is switched on, using the 500
					// ms pulse from vibration().
					vibration();
					Drawable on = getResources()
							.getDrawable(R.drawable.btn_on);
					Bitmap onBitmap = ((BitmapDrawable) on).getBitmap();
					img_onoff_vibration.setImageBitmap(onBitmap);
				}
			}
		});
		
		// More Apps banner
		lout_banner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// ACTION_VIEW with a web URL lets the system pick a handler for the fixed store
				// listing.
				Intent i = new Intent(Intent.ACTION_VIEW);
			    i.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.wp.papier.peint"));
				startActivity(i);
			}
		});
		
		//ios banner
		lout_iosbanner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Uses the same ACTION_VIEW pattern as the banner above, but for a different fixed
				// listing.
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse("http://play.google.com/store/apps/details?id=com.wp.ios.applock"));
				startActivity(i);
			}
		});

		// Rate Star
		star.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The package name comes from the running app, so the rating link always points at
				// this app's own listing.
				String appPackageName = getPackageName();
				// The market: scheme is tried first; if no installed app handles it,
				// ActivityNotFoundException falls through to the web URL for the same package.
				try {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + appPackageName)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id="
									+ appPackageName)));
				}

			}
		});

		// Share
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String appPackageName = getPackageName();
				// The share text ends with a store URL built from this app's package name, so the
				// link stays correct under a different package.
				String shareBody = "New Free iOS 7 Screen Lock on GOOGLE PLAY Download Now \n iOS 7 Screen Lock \n https://play.google.com/store/apps/details?id="
						+ appPackageName;
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				// A text/plain type with a subject and a text extra lets any app that accepts
				// plain text receive the share.
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
						"iOS 7.1 Screen Lock");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				startActivity(sharingIntent);
			}
		});

		// About us
		about.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(SettingActivity.this, AboutUS.class);
				startActivity(i);
			}
		});

	}

	private void vibration() {
		// VIBRATOR_SERVICE is requested from the application context, and the call needs the
		// VIBRATE permission to succeed.
		final Vibrator vibe = (Vibrator) getApplicationContext()
				.getSystemService(VIBRATOR_SERVICE);

		// The duration is in milliseconds, giving one half-second pulse.
		vibe.vibrate(500);

	}

	private void SavePreferences(String key, String value) {
		// Every key in this class lives in the single "pref" file, which getpreferences reads
		// back.
		SharedPreferences sharedPreferences = getSharedPreferences("pref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes to storage synchronously on the calling UI thread before returning, so the
		// next getpreferences call sees the new value.
		editor.commit();
	}

	private String getpreferences(String key)
	{
	// Values are always read as strings; any key that has never been saved comes back as "0", and
	// the toggles handle that value differently, as the "Enable" and other checks show.
	SharedPreferences sharedPrefs = getSharedPreferences("pref",MODE_PRIVATE);
	return sharedPrefs.getString(key, "0");
	}

	@Override
	public void onResume() {
		// Nothing is refreshed here, so images changed by other screens update only when
		// setcontent runs again in onCreate.
		super.onResume();
		 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// mPlayer is null when MediaPlayer.create failed, so release runs only on a real player.
		if (mPlayer != null)
			mPlayer.release();
	}

	@Override
	public void onBackPressed() {

		// super.onBackPressed finishes the activity first; the cached ad call that follows still
		// runs with this activity as its context.
		super.onBackPressed();
		
    try{
			
    ma.showCachedAd(SettingActivity.this,AdListener.AdType.smartwall);
			
		}catch(Exception e)
		{
			// Any exception from the ad call ends with finish(), so the back press never leaves
			// the screen open.
			finish();
		}
	}

	public void stops() {
		// An explicit intent naming MyService; stopping it when it is not running has no effect.
		stopService(new Intent(SettingActivity.this, MyService.class));
	}

	public void starts() {
		// When MyService is already running, startService delivers another start request to the
		// same instance instead of creating a second one.
		startService(new Intent(SettingActivity.this, MyService.class));
	}

}
