// Stand-in for the StartApp ad SDK's targeting, which no registry serves: it logs each call.
package com.startapp.android.publish;

import android.util.Log;

public class SDKAdPreferences {
	public enum Gender { FEMALE }

	public SDKAdPreferences setAge(int age) {
		Log.d("StartApp", "setAge " + age);
		return this;
	}

	public SDKAdPreferences setGender(Gender gender) {
		Log.d("StartApp", "setGender " + gender);
		return this;
	}
}
