package com.wp.galaxy.screenlock;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * Brings up the lock screen each time the screen turns off, unless the lock is off ("Enable" is
 * "No"; an unset key counts as on, as in SettingActivity).
 */
public class MyService extends Service {
	BroadcastReceiver screenOff = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!getSharedPreferences("pref", MODE_PRIVATE).getString("Enable", "0")
					.equalsIgnoreCase("No")) {
				Intent lock = new Intent(MyService.this, MainActivity.class);
				lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(lock);
			}
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOff, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOff);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
