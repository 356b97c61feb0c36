package com.bazooka.networklibs.core.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Replaces the maker's network library: a Retrofit callback, called on the main thread. */
public abstract class NetworkCallback<T> implements Callback<T> {
	public abstract void onSuccess(T response);

	public abstract void onFailed(NetworkError error);

	@Override
	public void onResponse(Call<T> pCall, Response<T> pResponse) {
		if (pResponse.isSuccessful())
			onSuccess(pResponse.body());
		else
			onFailed(new NetworkError("HTTP " + pResponse.code()));
	}

	@Override
	public void onFailure(Call<T> pCall, Throwable pThrowable) {
		onFailed(new NetworkError(String.valueOf(pThrowable.getMessage())));
	}
}
