/*
 * Declares two POST calls that send their argument as the request body through the configured
 * converter and return an unexecuted Call yielding a Gson JsonObject.
 */
package it.dralefen.formula.telemetry.android.util;

import com.google.gson.JsonObject;

import it.dralefen.formula.telemetry.web.json.RequestLiveJson;
import it.dralefen.formula.telemetry.web.json.RequestReportJson;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The league server's live endpoints, relative to the live base URL.
 */
public interface IRetrofit {

    @POST("store")
    Call<JsonObject> store(@Body RequestLiveJson data);

    @POST("report")
    Call<JsonObject> report(@Body RequestReportJson data);
}
