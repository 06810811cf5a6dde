package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.os.Bundle;

public class AboutUS extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
	}
}
