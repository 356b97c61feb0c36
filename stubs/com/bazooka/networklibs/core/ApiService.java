package com.bazooka.networklibs.core;

import com.bazooka.networklibs.core.model.ListMoreApp;
import com.bazooka.networklibs.core.network.NetResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Replaces the maker's network library: the more-apps request, for Retrofit. */
public interface ApiService {
	@GET("moreapp")
	Call<NetResponse<ListMoreApp>> getListMoreApp(@Query("package") String pPackageName, @Query("lang") String pLanguage);
}
