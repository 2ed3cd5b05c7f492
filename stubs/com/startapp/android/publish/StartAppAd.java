// Stand-in for the StartApp ad SDK's ads, which no registry serves: it logs each call and shows no ad.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public static void showSlider(Activity activity) {
		Log.d("StartApp", "showSlider");
	}

	public void onResume() {
		Log.d("StartAppAd", "onResume");
	}

	public void onPause() {
		Log.d("StartAppAd", "onPause");
	}

	public void onBackPressed() {
		Log.d("StartAppAd", "onBackPressed");
	}
}
