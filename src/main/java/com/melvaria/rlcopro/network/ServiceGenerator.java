/*
 * Hands out Retrofit service proxies and keeps one Retrofit per base URL in a map, so repeated
 * calls reuse it. Every Retrofit uses the one shared OkHttpClient, so all services share its
 * dispatcher and connection pool.
 */
package com.melvaria.rlcopro.network;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit services. Many replies are plain text (Call<String>), so the scalars
 * converter comes before Gson.
 */
public class ServiceGenerator {

    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    /**
     * Synchronized because the map is a plain HashMap; without it, two first calls for one URL
     * could both build a Retrofit and race on the insert.
     */
    public static synchronized <S> S createService(Class<S> serviceClass, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(serviceClass);
    }
}
