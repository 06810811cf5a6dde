package com.wp.galaxy.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
	static final String STORE = "http://play.google.com/store/apps/details?id=";
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs = app.getSharedPreferences("pref", Context.MODE_PRIVATE);

	/** Opens the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/** Clicks a row of the settings screen and opens the screen that it starts. */
	static <T extends Activity> T openRow(int rowId, Class<T> screen) throws Exception {
		Activity settings = launch();
		settings.findViewById(rowId).performClick();
		return Robolectric.buildActivity(screen, shadowOf(settings).getNextStartedActivity()).setup().get();
	}

	static String onOff(Activity activity, int imageId) {
		ImageView image = (ImageView) activity.findViewById(imageId);
		BitmapDrawable on = (BitmapDrawable) activity.getResources().getDrawable(R.drawable.btn_on);
		return ((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(on.getBitmap()) ? "on" : "off";
	}

	Intent click(Activity activity, int rowId) {
		activity.findViewById(rowId).performClick();
		return shadowOf(app).getNextStartedActivity();
	}

	/** Job 1; run alone, it prints what the settings screen shows. */
	@Test
	public void launcherShowsEveryRowLabelledWithItsState() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof SettingActivity);
		ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.lout_setting0).getParent());
		System.out.println("== " + activity.getTitle());
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			String label = ((TextView) row.getChildAt(0)).getText().toString();
			assertFalse(label.isEmpty());
			String state = row.getChildCount() > 1 ? " [" + onOff(activity, row.getChildAt(1).getId()) + "]" : "";
			System.out.println(label + state);
		}
		assertEquals(15, rows.getChildCount());
		assertEquals("Set Passcode", ((TextView) activity.findViewById(R.id.txt_setting_set_pass)).getText().toString());
		assertEquals("on", onOff(activity, R.id.img_onoff_lock));
		assertEquals("off", onOff(activity, R.id.img_onoff_sound));

		prefs.edit().putString("Sound", "Yes").commit();
		assertEquals("on", onOff(launch(), R.id.img_onoff_sound));
	}

	@Test
	public void lockRowFlipsEnableAndStartsOrStopsTheService() throws Exception {
		Activity activity = launch();
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertFalse(shadowOf(SettingActivity.kgL).isEnabled());

		activity.findViewById(R.id.lout_setting1).performClick();
		assertEquals("No", prefs.getString("Enable", null));
		assertTrue(shadowOf(SettingActivity.kgL).isEnabled());
		assertEquals("off", onOff(activity, R.id.img_onoff_lock));
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

		activity.findViewById(R.id.lout_setting1).performClick();
		assertEquals("Yes", prefs.getString("Enable", null));
		assertEquals("on", onOff(activity, R.id.img_onoff_lock));
		assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void rowsOpenTheirScreens() throws Exception {
		Activity activity = launch();
		assertEquals(GallaryActivity.class.getName(), click(activity, R.id.lout_setting2).getComponent().getClassName());
		assertEquals(SetPasscode.class.getName(), click(activity, R.id.lout_setting3).getComponent().getClassName());
		assertEquals(AnimationActivity.class.getName(), click(activity, R.id.lout_setting41).getComponent().getClassName());
		Intent about = click(activity, R.id.lout_setting9);
		Activity aboutUs = Robolectric.buildActivity(AboutUS.class, about).setup().get();
		assertEquals(activity.getString(R.string.app_name), ((TextView) aboutUs.findViewById(R.id.textView1)).getText().toString());
	}

	@Test
	public void removePasscodeClearsBothKeys() throws Exception {
		prefs.edit().putString("SetPasscode", "Yes").putString("Passcode", "1234").commit();
		Activity activity = launch();
		assertEquals("Change Passcode", ((TextView) activity.findViewById(R.id.txt_setting_set_pass)).getText().toString());
		activity.findViewById(R.id.lout_setting4).performClick();
		assertEquals("Passcode Removed Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("No", prefs.getString("SetPasscode", null));
		assertEquals("", prefs.getString("Passcode", null));
	}

	@Test
	public void homeNotificationAndHoursRowsFlipTheirFlags() throws Exception {
		Activity activity = launch();
		int[][] rows = { { R.id.lout_setting40, R.id.img_onoff_home }, { R.id.lout_setting42, R.id.img_onoff_notifications },
				{ R.id.lout_setting43, R.id.img_onoff_hours } };
		String[] keys = { "Home", "Notification", "Hours" };
		for (int i = 0; i < keys.length; i++) {
			assertEquals("off", onOff(activity, rows[i][1]));
			activity.findViewById(rows[i][0]).performClick();
			assertEquals("Yes", prefs.getString(keys[i], null));
			assertEquals("on", onOff(activity, rows[i][1]));
			activity.findViewById(rows[i][0]).performClick();
			assertEquals("No", prefs.getString(keys[i], null));
			assertEquals("off", onOff(activity, rows[i][1]));
		}
	}

	@Test
	public void soundRowPlaysTheLockSoundWhenTurnedOn() throws Exception {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.lock_sound), new ShadowMediaPlayer.MediaInfo(200, 0));
		SettingActivity activity = (SettingActivity) launch();
		activity.findViewById(R.id.lout_setting5).performClick();
		assertEquals("Yes", prefs.getString("Sound", null));
		assertTrue(activity.mPlayer.isPlaying());
		assertEquals("on", onOff(activity, R.id.img_onoff_sound));
	}

	@Test
	public void vibrationRowBuzzesWhenTurnedOn() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.lout_setting6).performClick();
		assertEquals("Yes", prefs.getString("Vibration", null));
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("on", onOff(activity, R.id.img_onoff_vibration));
	}

	@Test
	public void rateOpensTheStoreAppOrElseTheWebPage() throws Exception {
		Activity activity = launch();
		assertEquals("market://details?id=com.wp.galaxy.screenlock", click(activity, R.id.lout_setting7).getDataString());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE + "com.wp.galaxy.screenlock"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		shadowOf(app).checkActivities(true);
		assertEquals(web.getDataString(), click(activity, R.id.lout_setting7).getDataString());
	}

	@Test
	public void shareSendsTheStoreLink() throws Exception {
		Intent share = click(launch(), R.id.lout_setting8);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.wp.galaxy.screenlock"));
	}

	@Test
	public void moreAppsAndBannerOpenTheirStorePages() throws Exception {
		Activity activity = launch();
		assertEquals(STORE + "com.wp.papier.peint", click(activity, R.id.lout_setting10).getDataString());
		assertEquals(STORE + "com.wp.ios.applock", click(activity, R.id.lout_setting0).getDataString());
	}

	@Test
	public void backClosesTheScreen() throws Exception {
		Activity activity = launch();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
