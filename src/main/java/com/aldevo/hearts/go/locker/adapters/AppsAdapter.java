/*
 * Feeds MainActivity's appDetails list into a grid, one cell per entry, each showing an app name
 * and an icon loaded through the activity's shared ImageLoader.
 */
package com.aldevo.hearts.go.locker.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevo.hearts.go.locker.MainActivity;
import com.aldevo.hearts.go.locker.R;

public class AppsAdapter extends BaseAdapter {
MainActivity mainActivity;
	
	
	public AppsAdapter(MainActivity mainActivity) {
		super();
		this.mainActivity = mainActivity;
		
	}

	@Override
	public int getCount() {
		return mainActivity.appDetails.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, so callers must index appDetails directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh cell.
		View view=View.inflate(mainActivity, R.layout.app_icon, null);
		TextView appNameTxt=view.findViewById(R.id.appNameTxt);
		appNameTxt.setText(mainActivity.appDetails.get(index).getAppName());
		ImageView appIconImgVw=view.findViewById(R.id.appIconImgVw);
		// The icon URL is the server's images folder plus the entry's icon name plus ".png"; an
		// icon name of abc ends in /images/abc.png.
		mainActivity.imageLoader.DisplayImageOnImageVw("http://apps.example/moreapp_phps/locker_apps/images/"+
		                                               mainActivity.appDetails.get(index).getIconImageName()+".png",
		                                               mainActivity, appIconImgVw);
		return view;
	}

}
