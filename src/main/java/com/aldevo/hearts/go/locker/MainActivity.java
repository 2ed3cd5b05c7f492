/*
 * Shows a screen that sets up two ad SDKs, fetches a list of other apps when a connection exists,
 * and offers one button whose label and click handler depend on whether the locker package named
 * in the code is installed. onCreate must assign both click listeners and setThemeBtn before
 * calling checkGoLockerInstalled, which swaps the button between them. onResume repeats that check
 * so the button follows installs made while the screen was away. The appDetails list and
 * imageLoader are public so AppsAdapter can read them when drawing grid cells.
 */
package com.aldevo.hearts.go.locker;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.UserProperties;
import com.startapp.android.publish.SDKAdPreferences;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.aldevo.hearts.go.locker.tasks.DownMoreAppsData;
import com.aldevo.hearts.go.locker.tools.CommonFunctions;
import com.aldevo.hearts.go.locker.tools.ImageLoader;
import com.aldevo.hearts.go.locker.types.AppDetails;

import java.util.ArrayList;

public class MainActivity extends Activity {
	public GridView listView;
	public ProgressBar progressBar1;
	/**
	 * Built during field initialization, so it holds this activity before onCreate runs; onResume,
	 * onPause and onBackPressed forward their lifecycle events to it.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	public CommonFunctions commonFunctions;
	/**
	 * Shared with AppsAdapter, which uses its size as the cell count and its entries for names and
	 * icon file names; it starts empty.
	 */
	public ArrayList<AppDetails> appDetails = new ArrayList<AppDetails>();
	public ImageLoader imageLoader;
 
@TargetApi(Build.VERSION_CODES.HONEYCOMB)

void hideActionBar() {
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		// requestFeature is only accepted before content is set, which is why onCreate calls
		// hideActionBar ahead of setContentView.
		this.getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
		this.getActionBar().hide();
	}

}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        commonFunctions = new CommonFunctions(this);
        hideActionBar();
        setContentView(R.layout.main_activity_layout);

     // Target audience for the ads
     UserProperties user =  new UserProperties().setGender( UserProperties.Gender.FEMALE)
    .setAgeRange(UserProperties.AgeRange._O_13);
     
     // init MobileCore
    MobileCore.init(this , getString(R.string.mobile_core_api_key), user,MobileCore.LOG_TYPE.DEBUG, MobileCore.AD_UNITS.STICKEEZ,MobileCore.AD_UNITS.INTERSTITIAL,
    		                  		       MobileCore.AD_UNITS.DIRECT_TO_MARKET,MobileCore.AD_UNITS.NATIVE_ADS );
  
  
   // init StartApp
     StartAppSDK.init(this, getString(R.string.startapp_ad_id), getString(R.string.startapp_developer_id), 
    		            new SDKAdPreferences()
    		                           .setAge(3)
    		                           .setGender(SDKAdPreferences.Gender.FEMALE));
     StartAppAd.showSlider(this);
     
		MobileCore.showInterstitial(this,MobileCore.AD_UNIT_SHOW_TRIGGER.BUTTON_CLICK,null);
    	
    	progressBar1=findViewById(R.id.progressBar1);
    	
    	listView=findViewById(R.id.moreAppListView);
    	
	// When offline the more-apps request is skipped entirely, so appDetails stays empty.
	if(commonFunctions.checkInternetConnection()) {
			new DownMoreAppsData(MainActivity.this).execute
			("http://apps.example/moreapp_phps/locker_apps/more_app.php?aname=MARUSTAGI");
	}
	findViewById(R.id.rate_this_app_btn).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds a market URI from this app's own package name, so the store page opened is
            // the one for this app.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
            startActivity(browserIntent);
        }
    });
	
    	setThemeListener=new  View.OnClickListener()
    	    {
    	    	
    			@Override
    			public void onClick(View v) {
    				Intent launchIntent = getPackageManager()
    						.getLaunchIntentForPackage("com.jiubang.goscreenlock");
    				GOLockerInstallDialog.safeStartActivity(MainActivity.this.getApplicationContext(),
    						                 launchIntent);
    			}
    		
    	    };
    	    downloadGoLockerListener=new  View.OnClickListener()
    	    {

				@Override
				public void onClick(View v) {
					   String marketuriString = "market://search?q=pname:com.jiubang.goscreenlock";
					   boolean ret=GOLockerInstallDialog.gotoMarket(MainActivity.this.getApplicationContext(), 
					                                                marketuriString);
					   // Fall back to a direct download when no market app is available
					   if(!ret) {
						   // Reached only when gotoMarket returns false; the APK is then fetched
						   // straight from a fixed server through CommonFunctions.
						   String url="https://61.145.124.93/soft/golocker/GOLocker.apk";
						   commonFunctions.gotoDownloadFileDirectly(url);
					   }
				}
    	    	
    	    };
    	    setThemeBtn=findViewById(R.id.start_go_launcher_btn);
    	    // Needs setThemeBtn and both listeners assigned above; calling it any earlier would
    	    // work on null fields.
    	    checkGoLockerInstalled();
    	imageLoader=new ImageLoader(getApplicationContext());
    }

   View.OnClickListener setThemeListener,downloadGoLockerListener;
    Button setThemeBtn;
    @Override
    public void onResume()
    {
    	super.onResume();
    	startAppAd.onResume();
    	try
    	{
    		
    	// Re-run on every resume so that after the user installs the package and comes back, the
    	// button switches from download to set theme; any exception is only printed.
    	checkGoLockerInstalled();
    	}
    	catch(Exception e) {
    		
    		e.printStackTrace();
    	}
    }
   void checkGoLockerInstalled() {
	   
	   // Not installed: a long toast is shown on each check, including every resume, and clicks go
	   // to the download listener.
	   if(!commonFunctions.isExistSkin("com.jiubang.goscreenlock")) {
		   Toast.makeText(MainActivity.this, "Please download Go Locker", Toast.LENGTH_LONG).show();
		   setThemeBtn.setText("D/W Go Locker");
		   setThemeBtn.setOnClickListener(downloadGoLockerListener);
	   }
	   else {
		   setThemeBtn.setText("Set Theme");
		   setThemeBtn.setOnClickListener(setThemeListener);
		   
	   }
   }
    @Override
    public void onPause()
    {
    	super.onPause();
    	startAppAd.onPause();
    }
    @Override
    public void onBackPressed() {
        // Lets the ad SDK see the back press before the activity handles it.
        startAppAd.onBackPressed();
        super.onBackPressed();
        
    }
    
}
