package com.wp.galaxy.screenlock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("pref", Context.MODE_PRIVATE);

	void set(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}

	/** The settings screen starts MyService; the screen turning off brings up the lock screen. */
	Intent screenOff() throws Exception {
		Intent start = shadowOf(SettingActivityTest.launch()).getNextStartedService();
		ServiceController<MyService> service = Robolectric.buildService(MyService.class, start).create().startCommand(0, 1);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		service.destroy();
		return shadowOf(app).getNextStartedActivity();
	}

	MainActivity lockScreen() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static void slide(Activity activity) {
		SeekBar slider = (SeekBar) activity.findViewById(R.id.slideButton);
		slider.setProgress(slider.getMax());
	}

	@Test
	public void screenOffBringsUpTheLockScreenWhileTheLockIsOn() throws Exception {
		Intent lock = screenOff();
		assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
		assertTrue((lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(Intent.ACTION_SCREEN_OFF)));

		set("Enable", "No");
		assertNull(screenOff());
	}

	@Test
	public void showsTheChosenBackgroundAndTheClockByHours() throws Exception {
		MainActivity fresh = lockScreen();
		Bitmap background1 = ((BitmapDrawable) app.getResources().getDrawable(R.drawable.background1)).getBitmap();
		assertTrue(GallaryActivityTest.shown(fresh, R.id.img_lock_bg).sameAs(background1));
		assertEquals(new SimpleDateFormat("h:mm").format(new Date()), text(fresh, R.id.txt_time));
		assertEquals(new SimpleDateFormat("EEEE, MMMM d").format(new Date()), text(fresh, R.id.txt_day));
		assertEquals(View.GONE, fresh.findViewById(R.id.txt_msg_count).getVisibility());

		set("positionid", String.valueOf(R.drawable.background7));
		set("Hours", "Yes");
		MainActivity chosen = lockScreen();
		Bitmap background7 = ((BitmapDrawable) app.getResources().getDrawable(R.drawable.background7)).getBitmap();
		assertTrue(GallaryActivityTest.shown(chosen, R.id.img_lock_bg).sameAs(background7));
		assertEquals(new SimpleDateFormat("HH:mm").format(new Date()), text(chosen, R.id.txt_time));

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		GallaryActivityTest.writePickedPhoto(new File(Environment.getExternalStorageDirectory(), "LockscreenBackground.jpg"));
		set("FromGallery", "True");
		assertEquals(30, GallaryActivityTest.shown(lockScreen(), R.id.img_lock_bg).getHeight());
	}

	@Test
	public void slideUnlocksWithoutAPasscodeAndBackDoesNot() {
		MainActivity activity = lockScreen();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
		slide(activity);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withAPasscodeOnlyTheRightCodeUnlocks() {
		set("SetPasscode", "Yes");
		set("Passcode", "1234");
		set("Vibration", "Yes");
		MainActivity activity = lockScreen();
		slide(activity);
		assertEquals(View.GONE, activity.findViewById(R.id.slideButton).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.lout_main_passcode).getVisibility());
		assertFalse(activity.isFinishing());

		SetPasscodeTest.type(activity, "1243");
		assertFalse(activity.isFinishing());
		assertNotNull(activity.findViewById(R.id.lout_shake).getAnimation());
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

		SetPasscodeTest.type(activity, "125");
		activity.findViewById(R.id.txt_delete).performClick();
		SetPasscodeTest.type(activity, "34");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void unlockPlaysTheSoundBuzzesAndLeavesWithTheAnimation() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.lock_sound),
				new ShadowMediaPlayer.MediaInfo(200, 0));
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		set("Sound", "Yes");
		set("Vibration", "Yes");
		set("Animation", "Zoom");
		MainActivity activity = lockScreen();
		slide(activity);
		assertTrue(players.get(0).isPlaying());
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertFalse(activity.isFinishing());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View content = activity.findViewById(R.id.lout_lock_bg);
		assertEquals(1.5f, content.getScaleX(), 0.01f);
		assertEquals(0f, content.getAlpha(), 0.01f);
		assertTrue(activity.isFinishing());
	}

	/** Answers every query with a given number of rows, keeping the selection arguments. */
	static class Rows extends ContentProvider {
		final int count;
		String[] selectionArgs;

		Rows(int count) {
			this.count = count;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			selectionArgs = args;
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id" });
			for (int i = 0; i < count; i++) {
				cursor.addRow(new Object[] { i });
			}
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void notificationShowsMissedCallsAndUnreadMessages() {
		Rows calls = new Rows(2);
		Rows sms = new Rows(3);
		ShadowContentResolver.registerProviderInternal("call_log", calls);
		ShadowContentResolver.registerProviderInternal("sms", sms);
		set("Notification", "Yes");
		MainActivity activity = lockScreen();
		assertEquals("2", text(activity, R.id.txt_misscall_count));
		assertEquals("3", text(activity, R.id.txt_msg_count));
		assertArrayEquals(new String[] { "3", "1" }, calls.selectionArgs);
		assertArrayEquals(new String[] { "0" }, sms.selectionArgs);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.img_misscall).getVisibility());
	}

	@Test
	public void homeBringsTheLockScreenBackOnlyWhenSet() {
		MainActivity activity = lockScreen();
		activity.onUserLeaveHint();
		assertNull(shadowOf(app).getNextStartedActivity());

		set("Home", "Yes");
		activity.onUserLeaveHint();
		assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
