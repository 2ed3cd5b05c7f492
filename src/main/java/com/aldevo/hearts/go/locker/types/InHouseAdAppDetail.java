/*
 * Immutable holder for an app's name, image URL and package name; fields are set only in the
 * constructor and read through getters.
 */
package com.aldevo.hearts.go.locker.types;

class InHouseAdAppDetail {
	String appName,imageURL,packageName;

	public InHouseAdAppDetail(String appName, String imageURL, String packageName) {
		super();
		this.appName = appName;
		this.imageURL = imageURL;
		this.packageName = packageName;
	}

	public String getAppName() {
		return appName;
	}

	public String getImageURL() {
		return imageURL;
	}
	public String getPackageName() {
		return packageName;
	}

}
