package com.bazooka.networklibs.core.model;

import java.util.List;

/** Replaces the maker's network library. */
public class ListMoreApp {
	private AdsInfo adsInfo;
	private AppInfo appInfo;
	private List<MoreApp> listMoreApp;

	public AdsInfo getAdsInfo() {
		return adsInfo;
	}

	public AppInfo getAppInfo() {
		return appInfo;
	}

	public List<MoreApp> getListMoreApp() {
		return listMoreApp;
	}
}
