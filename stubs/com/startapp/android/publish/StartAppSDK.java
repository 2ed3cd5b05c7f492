// Stand-in for the StartApp ad SDK, which no registry serves: it logs each call and shows no ad.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String adId, String developerId, SDKAdPreferences preferences) {
		Log.d("StartApp", "init " + adId + " " + developerId);
	}
}
