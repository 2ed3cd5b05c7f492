/*
 * Drives MainActivity under Robolectric against MoreAppsServer, which @Before starts through
 * Start.serve before any activity opens, so the fetch made at creation reaches it. The helpers
 * read back, from Robolectric's shadows, the URI of the last started intent, the cached catalogue
 * file and the installed packages. settle and Start.await pump the main looper so that background
 * results reach the views.
 */
package com.aldevo.hearts.go.locker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static String started() {
		// Takes the oldest started activity not yet read, so each call consumes one start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
	}

	static File saved() {
		// This path must match the folder DownMoreAppsData builds from R.string.app_name.
		return new File(Environment.getExternalStorageDirectory(), "Hearts Locker Theme/moreapp.json");
	}

	/** Lets a fetch end and reach the screen. */
	static void settle(MainActivity a) throws Exception {
		// The sleep gives the background fetch time to finish, and idle then runs the queued
		// onPostExecute.
		Thread.sleep(300);
		shadowOf(a.getMainLooper()).idle();
	}

	static void install(ComponentName activity, IntentFilter filter) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		// Registering both the activity and its filter makes the package findable by name and
		// resolvable for matching intents.
		pm.addActivityIfNotPresent(activity);
		pm.addIntentFilterForActivity(activity, filter);
	}

	@Before
	public void serve() throws Exception {
		Start.serve("stubs/moreapps");
	}

	@Test
	public void opensRatesAndFollowsTheAds() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		assertFalse(c.get().getActionBar().isShowing());
		c.get().findViewById(R.id.rate_this_app_btn).performClick();
		assertEquals("market://details?id=com.aldevo.hearts.go.locker", started());
		c.pause().get().onBackPressed();
		// The StartAppAd stub logs each lifecycle call under its tag, so this assertion pins the
		// order of those calls.
		assertEquals("[onResume, onPause, onBackPressed]",
				ShadowLog.getLogsForTag("StartAppAd").stream().map(l -> l.msg).collect(Collectors.toList()).toString());
	}

	@Test
	public void loadsTheMoreAppsGridAndOpensATappedApp() throws Exception {
		MainActivity a = open();
		GridView grid = a.findViewById(R.id.moreAppListView);
		// Waits for items and for all their icons, because the icons arrive from separate threads
		// after the list appears.
		Start.await(() -> Start.shown(grid));
		assertEquals(3, grid.getChildCount());
		String[] names = {"Red Roses", "Green Leaves", "Blue Sky"};
		for (int i = 0; i < 3; i++)
			assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.appNameTxt)).getText().toString());
		assertEquals(View.GONE, a.findViewById(R.id.progressBar1).getVisibility());
		// The cache must be byte-identical to the served catalogue, because it is written once
		// from the raw reply.
		assertArrayEquals(Files.readAllBytes(new File("stubs/moreapps/catalogue.json").toPath()), Files.readAllBytes(saved().toPath()));
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		assertEquals("market://details?id=com.example.greenleaves", started());
	}

	@Test
	public void fetchesNothingOffline() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// A null active network makes checkInternetConnection report offline.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		MainActivity a = open();
		settle(a);
		assertFalse(saved().exists());
		// A progress bar that is still visible shows that no result reached the screen.
		assertEquals(View.VISIBLE, a.findViewById(R.id.progressBar1).getVisibility());
	}

	@Test
	public void hidesTheGridOnABadReply() throws Exception {
		File data = Files.createTempDirectory("bad").toFile();
		// A JSON object stands where an array is expected, so parsing fails after the raw reply
		// has been cached.
		Files.write(new File(data, "catalogue.json").toPath(), "{\"appName\":\"not a list\"}".getBytes());
		Start.serve(data.getPath());
		MainActivity a = open();
		// Saving happens before parsing, so the file shows the background half is done; settle
		// then lets the failing onPostExecute run.
		Start.await(() -> saved().exists());
		settle(a);
		assertEquals(View.GONE, a.findViewById(R.id.moreAppListView).getVisibility());
	}

	@Test
	public void downloadsGoLockerWhenMissing() throws Exception {
		Button button = open().findViewById(R.id.start_go_launcher_btn);
		assertEquals("Please download Go Locker", ShadowToast.getTextOfLatestToast());
		assertEquals("D/W Go Locker", button.getText().toString());
		button.performClick();
		assertEquals("market://search?q=pname:com.jiubang.goscreenlock", started());
		// From here on, a start with no matching activity throws ActivityNotFoundException, so the
		// second click succeeds only through the https handler registered next.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
		browser.addCategory(Intent.CATEGORY_DEFAULT);
		browser.addDataScheme("https");
		install(new ComponentName("browser", "browser.Main"), browser);
		button.performClick();
		assertEquals("https://61.145.124.93/soft/golocker/GOLocker.apk", started());
	}

	@Test
	public void setsTheThemeThroughGoLockerOnceInstalled() throws Exception {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		ComponentName goLocker = new ComponentName("com.jiubang.goscreenlock", "com.jiubang.goscreenlock.Main");
		install(goLocker, launcher);
		// The install happens after setup, so the label is checked only after a pause and a
		// resume.
		Button button = c.pause().resume().get().findViewById(R.id.start_go_launcher_btn);
		assertEquals("Set Theme", button.getText().toString());
		button.performClick();
		assertEquals(goLocker, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
	}
}
