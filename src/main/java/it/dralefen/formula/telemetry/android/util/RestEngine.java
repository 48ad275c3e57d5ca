/*
 * Builds Retrofit service proxies for a given base URL, using Gson to convert bodies. Every call
 * shares one static OkHttp builder, so each service gets a new client built from the same
 * settings.
 */
package it.dralefen.formula.telemetry.android.util;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestEngine {

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass, String endPointUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPointUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
