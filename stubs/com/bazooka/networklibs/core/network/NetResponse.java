package com.bazooka.networklibs.core.network;

/** Replaces the maker's network library. */
public class NetResponse<T> {
	private T data;

	public T getData() {
		return data;
	}
}
