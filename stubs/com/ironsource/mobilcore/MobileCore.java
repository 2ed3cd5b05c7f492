// Stand-in for the mobileCore ad SDK, which no registry serves: it logs each call and shows no ad.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.util.Log;

import java.util.Arrays;

public class MobileCore {
	public enum LOG_TYPE { DEBUG }
	public enum AD_UNITS { STICKEEZ, INTERSTITIAL, DIRECT_TO_MARKET, NATIVE_ADS }
	public enum AD_UNIT_SHOW_TRIGGER { BUTTON_CLICK }

	public static void init(Activity activity, String key, UserProperties user, LOG_TYPE log, AD_UNITS... units) {
		Log.d("MobileCore", "init " + key + " " + log + " " + Arrays.toString(units));
	}

	public static void showInterstitial(Activity activity, AD_UNIT_SHOW_TRIGGER trigger, Object listener) {
		Log.d("MobileCore", "showInterstitial " + trigger);
	}
}
