package com.wp.galaxy.screenlock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnimationActivityTest {
	static final int[] TICKS = { R.id.none_tick, R.id.zoom_tick, R.id.depth_tick, R.id.three_d_tick,
			R.id.scale_tick, R.id.fade_tick, R.id.pivot_tick };

	Activity open() throws Exception {
		return SettingActivityTest.openRow(R.id.lout_setting41, AnimationActivity.class);
	}

	static void assertTicked(Activity activity, int row) {
		for (int i = 0; i < TICKS.length; i++) {
			assertEquals(i == row ? View.VISIBLE : View.GONE, activity.findViewById(TICKS[i]).getVisibility());
		}
	}

	@Test
	public void tickFollowsTheSavedAnimation() throws Exception {
		Activity activity = open();
		assertTicked(activity, 0);
		activity.findViewById(R.id.lout_animation4).performClick();
		assertTicked(activity, 3);
		assertEquals("3D", RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
				.getString("Animation", null));
		assertTicked(open(), 3);
	}
}
