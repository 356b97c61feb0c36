package com.bazooka.networklibs.core.network;

/** Replaces the maker's network library. */
public class NetworkError extends Exception {
	public NetworkError(String pMessage) {
		super(pMessage);
	}
}
