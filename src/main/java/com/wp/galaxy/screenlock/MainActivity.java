package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.CallLog;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The lock screen that MyService brings up when the screen turns off. It reads every setting the
 * settings screen and the pickers save in the "pref" file.
 */
public class MainActivity extends Activity implements PasscodeKeypad.OnPasscodeListener {
	ImageView img_lock_bg;
	TextView txt_time, txt_day, txt_msg_count, txt_misscall_count;
	SeekBar slideButton;
	View lout_main_passcode;
	PasscodeKeypad keypad;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		img_lock_bg = (ImageView) findViewById(R.id.img_lock_bg);
		txt_time = (TextView) findViewById(R.id.txt_time);
		txt_day = (TextView) findViewById(R.id.txt_day);
		txt_msg_count = (TextView) findViewById(R.id.txt_msg_count);
		txt_misscall_count = (TextView) findViewById(R.id.txt_misscall_count);
		slideButton = (SeekBar) findViewById(R.id.slideButton);
		lout_main_passcode = findViewById(R.id.lout_main_passcode);
		keypad = new PasscodeKeypad(this, this);

		// The picked photo is the file GallaryActivity's picker writes; otherwise "positionid" is
		// a drawable id, unset ("0") on a fresh install.
		if (getpreferences("FromGallery").equalsIgnoreCase("True")) {
			img_lock_bg.setImageBitmap(BitmapFactory.decodeFile(Environment
					.getExternalStorageDirectory() + "/LockscreenBackground.jpg"));
		} else if (getpreferences("positionid").equals("0")) {
			img_lock_bg.setImageResource(R.drawable.background1);
		} else {
			img_lock_bg.setImageResource(Integer.parseInt(getpreferences("positionid")));
		}

		findViewById(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				keypad.delete();
			}
		});
		slideButton.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (progress == seekBar.getMax()) {
					if (getpreferences("SetPasscode").equalsIgnoreCase("Yes")) {
						slideButton.setVisibility(View.GONE);
						lout_main_passcode.setVisibility(View.VISIBLE);
					} else {
						unlock();
					}
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Let go before the end, the slider springs back.
				if (seekBar.getProgress() < seekBar.getMax()) {
					seekBar.setProgress(0);
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Date now = new Date();
		String pattern = getpreferences("Hours").equalsIgnoreCase("Yes") ? "HH:mm" : "h:mm";
		txt_time.setText(new SimpleDateFormat(pattern).format(now));
		txt_day.setText(new SimpleDateFormat("EEEE, MMMM d").format(now));

		if (getpreferences("Notification").equalsIgnoreCase("Yes")) {
			txt_misscall_count.setText(String.valueOf(count(CallLog.Calls.CONTENT_URI,
					CallLog.Calls.TYPE + " = ? AND " + CallLog.Calls.NEW + " = ?",
					String.valueOf(CallLog.Calls.MISSED_TYPE), "1")));
			txt_msg_count.setText(String.valueOf(count(
					Uri.parse("content://sms/inbox"), "read = ?", "0")));
		} else {
			int[] counts = { R.id.img_msg, R.id.txt_msg_count, R.id.img_misscall,
					R.id.txt_misscall_count };
			for (int id : counts) {
				findViewById(id).setVisibility(View.GONE);
			}
		}
	}

	private int count(Uri uri, String selection, String... selectionArgs) {
		Cursor cursor = getContentResolver().query(uri, null, selection, selectionArgs, null);
		if (cursor == null) {
			return 0;
		}
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	@Override
	public void onPasscode(String code) {
		if (code.equals(getpreferences("Passcode"))) {
			unlock();
		} else {
			keypad.shake(R.id.lout_shake);
			if (getpreferences("Vibration").equalsIgnoreCase("Yes")) {
				vibration();
			}
		}
	}

	private void unlock() {
		if (getpreferences("Sound").equalsIgnoreCase("Yes")) {
			MediaPlayer player = MediaPlayer.create(this, R.raw.lock_sound);
			if (player != null)
				player.start();
		}
		if (getpreferences("Vibration").equalsIgnoreCase("Yes")) {
			vibration();
		}
		View content = findViewById(R.id.lout_lock_bg);
		ViewPropertyAnimator animator = content.animate().setDuration(500);
		String animation = getpreferences("Animation");
		if (animation.equalsIgnoreCase("Zoom")) {
			animator.scaleX(1.5f).scaleY(1.5f).alpha(0);
		} else if (animation.equalsIgnoreCase("Depth")) {
			animator.scaleX(0.75f).scaleY(0.75f).alpha(0);
		} else if (animation.equalsIgnoreCase("3D")) {
			animator.rotationY(90);
		} else if (animation.equalsIgnoreCase("Scale")) {
			animator.scaleX(0).scaleY(0);
		} else if (animation.equalsIgnoreCase("Fade")) {
			animator.alpha(0);
		} else if (animation.equalsIgnoreCase("Pivot")) {
			content.setPivotX(0);
			content.setPivotY(0);
			animator.rotation(90);
		} else {
			// "None", or unset ("0")
			finish();
			return;
		}
		animator.withEndAction(new Runnable() {
			@Override
			public void run() {
				finish();
			}
		});
	}

	private void vibration() {
		((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500);
	}

	/** Locked, Back does not leave. */
	@Override
	public void onBackPressed() {
	}

	/** With "Home"="Yes" the Home key brings the lock screen straight back. */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		if (getpreferences("Home").equalsIgnoreCase("Yes")) {
			Intent lock = new Intent(this, MainActivity.class);
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(lock);
		}
	}

	private String getpreferences(String key) {
		SharedPreferences sharedPrefs = getSharedPreferences("pref", MODE_PRIVATE);
		return sharedPrefs.getString(key, "0");
	}
}
