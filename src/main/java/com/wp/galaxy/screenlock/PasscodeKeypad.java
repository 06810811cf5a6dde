package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * The ten keys and four dots of R.layout.passcode, shared by SetPasscode and the lock screen. The
 * fourth digit empties the dots and hands the typed code to the listener.
 */
class PasscodeKeypad implements View.OnClickListener {
	interface OnPasscodeListener {
		void onPasscode(String code);
	}

	private static final int[] KEYS = { R.id.lout_num0, R.id.lout_num1,
			R.id.lout_num2, R.id.lout_num3, R.id.lout_num4, R.id.lout_num5,
			R.id.lout_num6, R.id.lout_num7, R.id.lout_num8, R.id.lout_num9 };
	private static final int[] DOTS = { R.id.img_dot1, R.id.img_dot2,
			R.id.img_dot3, R.id.img_dot4 };
	private final Activity activity;
	private final OnPasscodeListener listener;
	private String code = "";

	PasscodeKeypad(Activity activity, OnPasscodeListener listener) {
		this.activity = activity;
		this.listener = listener;
		for (int key : KEYS) {
			activity.findViewById(key).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int digit = 0; digit < KEYS.length; digit++) {
			if (KEYS[digit] == v.getId()) {
				code += digit;
			}
		}
		if (code.length() == DOTS.length) {
			String typed = code;
			clear();
			listener.onPasscode(typed);
		} else {
			showDots();
		}
	}

	void delete() {
		if (code.length() > 0) {
			code = code.substring(0, code.length() - 1);
		}
		showDots();
	}

	void clear() {
		code = "";
		showDots();
	}

	void shake(int layoutId) {
		activity.findViewById(layoutId).startAnimation(
				AnimationUtils.loadAnimation(activity, R.anim.shake));
	}

	private void showDots() {
		for (int i = 0; i < DOTS.length; i++) {
			((ImageView) activity.findViewById(DOTS[i]))
					.setImageResource(i < code.length() ? R.drawable.feel_dot
							: R.drawable.open_dot);
		}
	}
}
