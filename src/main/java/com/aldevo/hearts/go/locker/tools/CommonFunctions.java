/*
 * Android helpers that all go through the Activity given at construction.
 */
package com.aldevo.hearts.go.locker.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class CommonFunctions {
	Activity activity;

	public CommonFunctions(Activity activity) {
		this.activity = activity;
	}

	public boolean checkInternetConnection() {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network yields null, which counts as offline.
		return info != null && info.isConnected();
	}

	public String getJsonString(String url) throws IOException {
		try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token. An empty body gives an empty string, and I/O errors reach the
			// caller.
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}

	public boolean isExistSkin(String packageName) {
		try {
			activity.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed is reported as false rather than thrown.
			return false;
		}
	}

	public void gotoDownloadFileDirectly(String url) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
