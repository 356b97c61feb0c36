package com.bazooka.networklibs.core.network;

import com.bazooka.networklibs.core.ApiService;

import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Replaces the maker's network library: the server is the system property moreapp.url. */
public class RestClient {
	private static final RestClient INSTANCE = new RestClient();

	public static RestClient getInstance() {
		return INSTANCE;
	}

	public ApiService getService() {
		return new Retrofit.Builder().baseUrl(System.getProperty("moreapp.url", "http://localhost:8080/"))
				.addConverterFactory(GsonConverterFactory.create()).callbackExecutor(new Executor() {
					@Override
					public void execute(Runnable pRunnable) {
						new Handler(Looper.getMainLooper()).post(pRunnable);
					}
				}).build().create(ApiService.class);
	}
}
