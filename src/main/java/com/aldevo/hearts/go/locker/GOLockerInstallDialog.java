/*
 * Starts activities from any Context and adds FLAG_ACTIVITY_NEW_TASK, which a non-activity Context
 * needs; neither method lets a failure reach the caller.
 */
package com.aldevo.hearts.go.locker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class GOLockerInstallDialog {
	/**
	 * Returns false instead of throwing when no installed activity handles a VIEW intent for this
	 * URI.
	 */
	public static boolean gotoMarket(Context context, String uriString) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	public static void safeStartActivity(Context context, Intent intent) {
		try {
			context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
