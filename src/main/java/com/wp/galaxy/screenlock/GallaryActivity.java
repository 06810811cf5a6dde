/*
 * Lets the user choose a lock screen background, either one of ten bundled drawables from a
 * Gallery strip or a cropped photo from an image picker. Tapping a strip item previews it and
 * records its resource id, and button1 saves that id under "positionid" with "FromGallery" set to
 * "False". button2 starts a picker that writes the cropped image to a fixed file on external
 * storage. onActivityResult then decodes that file for the preview and sets "FromGallery" to
 * "True". onCreate also starts MyService. All values go to the "pref" preferences file.
 */
package com.wp.galaxy.screenlock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import com.pbowalsaux.qcgbmjbfuf156907.AdListener;
import com.pbowalsaux.qcgbmjbfuf156907.AdView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.IOException;

public class GallaryActivity extends Activity {
	ImageView selectedImage;
	Button changewallpaper,btn_gallery;
	private static final String TEMP_PHOTO_FILE = "LockscreenBackground.jpg";
	/**
	 * Indexed by the Gallery position in onItemClick, so position 0 is background1 and position 9
	 * is background10; a position of 10 or more would throw ArrayIndexOutOfBoundsException.
	 */
	private Integer[] mImageIds = { R.drawable.background1,
			R.drawable.background2, R.drawable.background3,
			R.drawable.background4, R.drawable.background5,
			R.drawable.background6, R.drawable.background7,
			R.drawable.background8, R.drawable.background9,
			R.drawable.background10 };
	/**
	 * Starts at the first image, so pressing button1 without tapping any item saves background1's
	 * id.
	 */
	int backgroundId=mImageIds[0];
	View myLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gallary);
		AdView adView = new AdView(GallaryActivity.this,
				"inappad", "interstitial", false,
				false, "left_to_right");
		adView.setAdListener(adlistener);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID",
				"YOUR_APP_ID");
		StartAppAd.showSlider(this);
		final Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		selectedImage = (ImageView) findViewById(R.id.imageView1);
		myLayout =  findViewById(R.id.main_layout);

		Intent intent = new Intent(GallaryActivity.this, MyService.class);
		startService(intent);
		gallery.setSpacing(1);
		gallery.setAdapter(new GalleryImageAdapter(this));
		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				// The cast requires the resource to decode to a BitmapDrawable, which holds for
				// plain bitmap drawables.
				Drawable d = getResources().getDrawable(
						mImageIds[position]);
				Bitmap bitmap = ((BitmapDrawable)d).getBitmap();
				selectedImage.setImageBitmap(bitmap);
				backgroundId=mImageIds[position];
			}
		});

		changewallpaper = (Button) findViewById(R.id.button1);
		btn_gallery = (Button) findViewById(R.id.button2);
		changewallpaper.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// String.valueOf stores the resource id as decimal text, so a reader has to parse
				// it back to an int. Together with "FromGallery" set to "False", it marks the
				// bundled image as the active choice.
				SavePreferences("positionid", String.valueOf(backgroundId));

				SavePreferences("FromGallery", "False");
				finish();
			}
		});
		btn_gallery.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// The display size in pixels becomes outputX and outputY for the crop. For
            	// example, a 720x1080 screen gives outputX 720 and outputY 1080, which matches the
            	// 2:3 aspect ratio set below.
            	Display display = getWindowManager().getDefaultDisplay();
            	int width = display.getWidth();
            	int height = display.getHeight();
            	Log.i("WIDTH N HIGHT", width+"-"+height );
                // The crop and output extras only take effect in a picker app that reads them.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                photoPickerIntent.setType("image/*");
                photoPickerIntent.putExtra("crop", "true");
                photoPickerIntent.putExtra("scale", true);
                photoPickerIntent.putExtra("outputX", width);
                photoPickerIntent.putExtra("outputY", height);
                photoPickerIntent.putExtra("aspectX", 2);
                photoPickerIntent.putExtra("aspectY", 3);
                photoPickerIntent.putExtra("noFaceDetection", true);
        		// If no external storage is mounted, there is no file for the picker to write, so it
        		// is not started.
        		if (!isSDCARDMounted())
        			return;
        		// EXTRA_OUTPUT points the picker at the fixed file on external storage, which is
        		// why onActivityResult reads that file.
        		photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri());
                photoPickerIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                // Request code 0 is the value onActivityResult checks for.
                startActivityForResult(photoPickerIntent, 0);

            }
    });

	}
	private Uri getTempUri() {
	    return Uri.fromFile(getTempFile());
	    }
	/**
	 * Returns null when external storage is not mounted. createNewFile creates an empty file only
	 * if none exists and keeps an existing one, and an IOException is ignored, so the file may
	 * still be missing afterwards.
	 */
	private File getTempFile() {
		  File f = null;
	  if (isSDCARDMounted()) {
	      f = new File(Environment.getExternalStorageDirectory(),
	        TEMP_PHOTO_FILE);
	      try {
	          f.createNewFile();
	      } catch (IOException e) {

	      }
	      }
	      return f;
	      }
	/**
	 * Only MEDIA_MOUNTED counts; other states, such as read-only media, return false.
	 */
	private boolean isSDCARDMounted() {
	    String status = Environment.getExternalStorageState();

	    if (status.equals(Environment.MEDIA_MOUNTED))
	        return true;
	    return false;
	    }
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent)
	{
	    // Only requestCode 0 is handled. The picker writes the file it was given and may return no
	    // intent, so the intent is not needed.
	    if(resultCode== RESULT_OK && requestCode == 0)
	    {
	    	getTempFile();
           // Builds the same directory and file name that getTempFile uses, so the path names the
           // file the picker was told to write.
           String path =	Environment.getExternalStorageDirectory()
		        + "/" + TEMP_PHOTO_FILE;
           System.out.println("path "+path);
           // decodeFile returns null if the file cannot be decoded, and the preview is then
           // cleared.
           Bitmap selectedImageb =BitmapFactory.decodeFile(path);
           selectedImage.setImageBitmap(selectedImageb);
           // finish only asks for the activity to close, so the save on the next line still runs.
           finish();
           SavePreferences("FromGallery", "True");
	    }

	}
	/**
	 * Writes to the same "pref" file as AnimationActivity; commit stores the value synchronously.
	 */
	private void SavePreferences(String key, String value) {
		SharedPreferences sharedPreferences = getSharedPreferences(
				"pref", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private String getpreferences(String key) {
		SharedPreferences settings = getSharedPreferences("pref",
				Context.MODE_PRIVATE);
		return settings.getString(key, "0");
	}

	/**
	 * All seven callbacks are empty, so ad events on this screen are ignored.
	 */
	AdListener.MraidAdListener adlistener = new AdListener.MraidAdListener() {

		@Override
		public void onCloseListener() {

		}

		@Override
		public void onAdClickListener() {

		}

		@Override
		public void onAdLoadedListener() {

		}

		@Override
		public void onAdLoadingListener() {

		}

		@Override
		public void onErrorListener(String msg) {

		}

		@Override
		public void onAdExpandedListner() {

		}

		@Override
		public void noAdAvailableListener() {

		}
	};
	
}
