package com.bazooka.networklibs.core.model;

/** Replaces the maker's network library. */
public class AppInfo {
	private int versionCode;
	private String forceUpdate;
	private String urlSwitch;

	public int getVersionCode() {
		return versionCode;
	}

	public String getForceUpdate() {
		return forceUpdate;
	}

	public String getUrlSwitch() {
		return urlSwitch;
	}
}
