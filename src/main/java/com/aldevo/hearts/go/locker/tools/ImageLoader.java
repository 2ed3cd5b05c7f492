/*
 * Downloads and decodes an image on a new thread for each call, with no caching, and sets it on
 * the view through the activity's UI thread, because views may only be touched there.
 */
package com.aldevo.hearts.go.locker.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
	public ImageLoader(Context context) {
	}

	// A failed load leaves the view as it is.
	public void DisplayImageOnImageVw(final String url, final Activity activity, final ImageView imageView) {
		new Thread(() -> {
			try (InputStream in = new URL(url).openStream()) {
				final Bitmap bitmap = BitmapFactory.decodeStream(in);
				if (bitmap != null)
					activity.runOnUiThread(() -> imageView.setImageBitmap(bitmap));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}
}
