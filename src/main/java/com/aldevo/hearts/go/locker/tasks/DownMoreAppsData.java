/*
 * Fetches the more-apps catalogue off the UI thread and caches the raw reply as moreapp.json in an
 * app-named external-storage folder. Then, on the UI thread, it parses the reply into
 * MainActivity.appDetails and shows listView. It works directly on MainActivity's fields, which
 * must exist before execute, and any failure only hides progressBar1.
 */
package com.aldevo.hearts.go.locker.tasks;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;

import com.aldevo.hearts.go.locker.MainActivity;
import com.aldevo.hearts.go.locker.R;
import com.aldevo.hearts.go.locker.adapters.AppsAdapter;
import com.aldevo.hearts.go.locker.types.AppDetails;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownMoreAppsData extends AsyncTask<String, Integer, String> {
	MainActivity mainActivity;

	public DownMoreAppsData(MainActivity mainActivity) {
		this.mainActivity = mainActivity;

	}

	@SuppressWarnings("resource")
	@Override
	protected String doInBackground(String... urls) {
		String data=null;
		
		try {
			
			// This network read blocks; if it throws, data stays null and the jump to the catch
			// skips all file work.
			data=mainActivity.commonFunctions.getJsonString(urls[0]);
			// Create the text file in external storage.
			String dirPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath()+ "/"+mainActivity.getString(R.string.app_name)+"/";
			
			File f = new File(dirPath);
			boolean isDirectoryCreated = false;

			if (!f.exists())
				isDirectoryCreated = f.mkdir();
			
			boolean isfileCreated = false;
			File f1 = new File(dirPath + "moreapp.json");
			// The cache is written only when this call creates the file, so an existing
			// moreapp.json is never refreshed. mkdir makes a single level, so a missing parent
			// means no file.
			if (!f1.exists()) {
				if (isDirectoryCreated || f.isDirectory())
					isfileCreated = f1.createNewFile();
				
			}
		
			/*
			 * to store as json
			 */
			if (isfileCreated) {
				FileOutputStream f1wr = new FileOutputStream(dirPath
						+ "moreapp.json", true);
				
				byte[] fileArr = data.getBytes();
				f1wr.write(fileArr);
				
				f1wr.close();
			}
			
			
		} catch (Exception e) {
e.printStackTrace();
		}

		return data;
	}

	@Override
	protected void onPostExecute(String data) {
	JSONObject appJson;
		JSONArray appsArr;
	    AppDetails appDetail;
		super.onPostExecute(data);
		
try {
		// A reply that is not a JSON array, such as an object, throws here, and the catch leaves
		// listView as it was.
		appsArr=new JSONArray(data);

for(int i=0;i<appsArr.length();i++) {
	
	 appJson=appsArr.getJSONObject(i);
	 appDetail=new AppDetails();
	 appDetail.setAppName(appJson.getString("appName"));
	 appDetail.setPackageName(appJson.getString("packageName"));
	 appDetail.setIconImageName(appJson.getString("iconImageName"));
	 appDetail.setPrice(appJson.getString("price"));
	 appDetail.setDesc(appJson.getString("desc"));
	 // Entries are appended and never cleared, and a missing key stops the loop after the earlier
	 // entries were added.
	 mainActivity.appDetails.add(appDetail);

}
mainActivity.progressBar1.setVisibility(View.GONE);
AppsAdapter adapter=new AppsAdapter(mainActivity);
mainActivity.listView.setAdapter(adapter);
mainActivity.listView.setVisibility(View.VISIBLE);
mainActivity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		
	     Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+mainActivity.appDetails.get(index).getPackageName()));
         mainActivity.startActivity(browserIntent);
		
	}
    });

}catch(Exception e) {
	mainActivity.progressBar1.setVisibility(View.GONE);
	e.printStackTrace();
}
	       
	}
}
