package com.wp.galaxy.screenlock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GallaryActivityTest {
	SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

	GallaryActivity open() throws Exception {
		return SettingActivityTest.openRow(R.id.lout_setting2, GallaryActivity.class);
	}

	static Bitmap shown(Activity activity, int imageId) {
		return ((BitmapDrawable) ((ImageView) activity.findViewById(imageId)).getDrawable()).getBitmap();
	}

	/** What the system picker does: writes a cropped 20x30 photo to the file it was handed. */
	static void writePickedPhoto(File photo) throws Exception {
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
	}

	@Test
	public void tappedThumbnailIsPreviewedAndSetSavesIt() throws Exception {
		GallaryActivity activity = open();
		assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

		Gallery gallery = (Gallery) activity.findViewById(R.id.gallery1);
		assertEquals(10, gallery.getAdapter().getCount());
		gallery.performItemClick(gallery.getAdapter().getView(3, null, gallery), 3, 3);
		Bitmap background4 = ((BitmapDrawable) activity.getResources().getDrawable(R.drawable.background4)).getBitmap();
		assertTrue(shown(activity, R.id.imageView1).sameAs(background4));

		activity.findViewById(R.id.button1).performClick();
		assertEquals(String.valueOf(R.drawable.background4), prefs.getString("positionid", null));
		assertEquals("False", prefs.getString("FromGallery", null));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void galleryButtonAsksForACroppedPhotoAndShowsIt() throws Exception {
		GallaryActivity activity = open();
		activity.findViewById(R.id.button2).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		activity.findViewById(R.id.button2).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		File photo = new File(Environment.getExternalStorageDirectory(), "LockscreenBackground.jpg");
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("true", pick.intent.getStringExtra("crop"));
		assertEquals(Uri.fromFile(photo), pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		writePickedPhoto(photo);
		shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, null);
		assertEquals(30, shown(activity, R.id.imageView1).getHeight());
		assertEquals("True", prefs.getString("FromGallery", null));
		assertTrue(activity.isFinishing());
	}
}
