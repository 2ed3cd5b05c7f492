// Stand-in for the mobileCore ad SDK's targeting, which no registry serves: it logs each call.
package com.ironsource.mobilcore;

import android.util.Log;

public class UserProperties {
	public enum Gender { FEMALE }
	public enum AgeRange { _O_13 }

	public UserProperties setGender(Gender gender) {
		Log.d("MobileCore", "setGender " + gender);
		return this;
	}

	public UserProperties setAgeRange(AgeRange range) {
		Log.d("MobileCore", "setAgeRange " + range);
		return this;
	}
}
