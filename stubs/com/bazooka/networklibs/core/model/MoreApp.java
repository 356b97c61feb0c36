package com.bazooka.networklibs.core.model;

/** Replaces the maker's network library. */
public class MoreApp {
	private String name;
	private String packageName;
	private String urlTarget;

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getUrlTarget() {
		return urlTarget;
	}
}
