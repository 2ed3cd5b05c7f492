/*
 * Shares setup helpers with MainActivityTest and, as its own test, prints the loaded screen once
 * every icon is in.
 */
package com.aldevo.hearts.go.locker;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import moreapps.MoreAppsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The host's part: serves the more-apps stand-in, opens MainActivity and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	/** Serves the data folder and points the JVM's proxy at it. */
	static void serve(String data) throws Exception {
		// java.net.URL sends plain http requests through these properties, so any host reaches the
		// local server as long as its path matches ROOT. Each call starts another server and
		// repoints the port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + MoreAppsServer.start(data));
	}

	/** Runs the main looper until the condition holds, for up to 10 s. */
	static void await(BooleanSupplier condition) throws Exception {
		// A thousand rounds of a 10 ms sleep plus idle bound the wait near 10 s; idling runs the
		// posted onPostExecute and runOnUiThread work.
		for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Fails the test if the condition never held.
		assertTrue(condition.getAsBoolean());
	}

	static Drawable icon(GridView grid, int i) {
		return ((ImageView) grid.getChildAt(i).findViewById(R.id.appIconImgVw)).getDrawable();
	}

	/** The grid has items, each with its icon. */
	static boolean shown(GridView grid) {
		// A child with no drawable yet counts as not loaded.
		for (int i = 0; i < grid.getChildCount(); i++)
			if (icon(grid, i) == null)
				return false;
		// An empty grid counts as not shown.
		return grid.getChildCount() > 0;
	}

	@Test
	public void start() throws Exception {
		serve("stubs/moreapps");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.moreAppListView);
		await(() -> shown(grid));
		System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		for (int id : new int[] {R.id.rate_this_app_btn, R.id.start_go_launcher_btn})
			System.out.println("Button: " + ((Button) activity.findViewById(id)).getText());
		for (int i = 0; i < grid.getChildCount(); i++)
			System.out.println("App: " + ((TextView) grid.getChildAt(i).findViewById(R.id.appNameTxt)).getText()
					+ ", icon " + icon(grid, i).getIntrinsicWidth() + "x" + icon(grid, i).getIntrinsicHeight());
	}
}
