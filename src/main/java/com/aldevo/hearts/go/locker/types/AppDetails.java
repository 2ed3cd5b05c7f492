/*
 * Plain holder for one catalogue entry, filled field by field from the JSON keys of the same
 * names; every value stays a string, price included.
 */
package com.aldevo.hearts.go.locker.types;

public class AppDetails {
	String appName, packageName, iconImageName, price, desc;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getIconImageName() {
		return iconImageName;
	}

	public void setIconImageName(String iconImageName) {
		this.iconImageName = iconImageName;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}
}
