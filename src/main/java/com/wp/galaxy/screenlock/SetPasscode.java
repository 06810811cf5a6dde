package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks for a four-digit passcode twice; when both agree it is saved as "Passcode" with
 * "SetPasscode"="Yes", the pair that the lock screen reads and "Remove Passcode" clears.
 */
public class SetPasscode extends Activity implements PasscodeKeypad.OnPasscodeListener {
	TextView txt_enter_password;
	PasscodeKeypad keypad;
	/** The code typed in the first round, null while it is still being asked for. */
	String firstCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_passcode);
		txt_enter_password = (TextView) findViewById(R.id.txt_enter_password);
		keypad = new PasscodeKeypad(this, this);
		findViewById(R.id.txt_password_clear).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						keypad.clear();
					}
				});
	}

	@Override
	public void onPasscode(String code) {
		if (firstCode == null) {
			firstCode = code;
			txt_enter_password.setText(R.string.retype_passcode);
		} else if (firstCode.equals(code)) {
			SavePreferences("SetPasscode", "Yes");
			SavePreferences("Passcode", code);
			Toast.makeText(this, "Passcode Set Successfully", Toast.LENGTH_LONG)
					.show();
			finish();
		} else {
			keypad.shake(R.id.lout_cpass_shake);
			firstCode = null;
			txt_enter_password.setText(R.string.set_passcode);
		}
	}

	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences("pref",
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}
}
