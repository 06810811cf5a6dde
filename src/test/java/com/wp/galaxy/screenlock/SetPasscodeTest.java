package com.wp.galaxy.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SetPasscodeTest {
	static final int[] KEYS = { R.id.lout_num0, R.id.lout_num1, R.id.lout_num2, R.id.lout_num3, R.id.lout_num4,
			R.id.lout_num5, R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9 };
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

	static void type(Activity activity, String digits) {
		for (char digit : digits.toCharArray()) {
			activity.findViewById(KEYS[digit - '0']).performClick();
		}
	}

	Activity open() throws Exception {
		return SettingActivityTest.openRow(R.id.lout_setting3, SetPasscode.class);
	}

	String prompt(Activity activity) {
		return ((TextView) activity.findViewById(R.id.txt_enter_password)).getText().toString();
	}

	@Test
	public void sameCodeTwiceIsSaved() throws Exception {
		Activity activity = open();
		type(activity, "2580");
		assertEquals(activity.getString(R.string.retype_passcode), prompt(activity));
		type(activity, "2580");
		assertEquals("Yes", prefs.getString("SetPasscode", null));
		assertEquals("2580", prefs.getString("Passcode", null));
		assertNotNull(ShadowToast.getLatestToast());
		assertTrue(activity.isFinishing());
		assertEquals("Change Passcode", ((TextView) SettingActivityTest.launch()
				.findViewById(R.id.txt_setting_set_pass)).getText().toString());
	}

	@Test
	public void mismatchShakesAndStartsOver() throws Exception {
		Activity activity = open();
		type(activity, "1234");
		type(activity, "1235");
		assertFalse(prefs.contains("Passcode"));
		assertFalse(activity.isFinishing());
		assertNotNull(activity.findViewById(R.id.lout_cpass_shake).getAnimation());
		assertEquals(activity.getString(R.string.set_passcode), prompt(activity));
		// Clear empties what is typed: 12, cleared, then 1235 twice is the code saved.
		type(activity, "12");
		activity.findViewById(R.id.txt_password_clear).performClick();
		type(activity, "12351235");
		assertEquals("1235", prefs.getString("Passcode", null));
	}
}
