package com.bravalio.school.data.service;

import com.bravalio.school.data.ResponseBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The shared Retrofit service: each call names its path (relative to the instance's base, or a
 * full URL) and posts its parameters as a JSON body. The *Data methods return a Call for enqueue;
 * the others an RxJava Observable.
 */
public interface CommonService {

    @POST
    Call<ResponseBody<JsonArray>> getArrayData(@Url String url, @Body Object params);

    @POST
    Call<ResponseBody<JsonObject>> getObjData(@Url String url, @Body Object params);

    @POST
    Call<ResponseBody<Integer>> getResultIntData(@Url String url, @Body Object params);

    @POST
    Call<ResponseBody<String>> getResultStringData(@Url String url, @Body Object params);

    /** The bare body, without the envelope. */
    @POST
    Call<String> getStringData(@Url String url, @Body Object params);

    @POST
    Observable<ResponseBody<JsonArray>> getArray(@Url String url, @Body Object params);

    @POST
    Observable<ResponseBody<JsonObject>> getObj(@Url String url, @Body Object params);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody<JsonObject>> getObjForm(@Url String url, @FieldMap Map<String, Object> params);

    @POST
    Observable<ResponseBody<Integer>> getResultInt(@Url String url, @Body Object params);

    @POST
    Observable<ResponseBody<String>> getString(@Url String url, @Body Object params);

    @POST
    Call<okhttp3.ResponseBody> postDataObj(@Url String url, @Body Object body);

    @POST
    Call<okhttp3.ResponseBody> postDataObj(@Header("Authorization") String headers, @Url String url, @Body Object body);

    @GET
    Call<okhttp3.ResponseBody> getDataObj(@Url String url);

    @GET
    Call<okhttp3.ResponseBody> getDataObj(@Header("Authorization") String headers, @Url String url);

    @PUT
    Call<okhttp3.ResponseBody> putDataObj(@Url String url);

    @PUT
    Call<okhttp3.ResponseBody> putDataObj(@Header("Authorization") String headers, @Url String url);
}
