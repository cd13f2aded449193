/*
 * Declares the Retrofit endpoints the app calls. Each method takes its full or relative address
 * through @Url, so one method serves many paths and the caller picks the path for each request.
 * Methods are grouped by how the reply is decoded: most wrap the payload in the app's
 * ResponseBody<T>, with T as Any, Int, JsonArray, String, JsonObject or Boolean. postStrFormOnly,
 * postOnlyJsonObjForm and postOnlyStr decode the body directly into their type, and
 * postResponseBodyForm returns OkHttp's raw body undecoded. @JvmSuppressWildcards stops Kotlin
 * from emitting wildcard generics such as Map<String, ? extends Object>, which Retrofit rejects in
 * parameter types.
 */
package com.bravalio.school.http.api

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bravalio.school.data.ResponseBody
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Description: 请求所有的接口类
 *
 */
@JvmSuppressWildcards
interface ApiServer {

    /***************************************************接口返回数据以完整实体是方法*****************************************************/
    @GET
    fun getObj(@Url url: String): Observable<ResponseBody<Any>>

    @POST
    fun postObj(@Url url: String): Observable<ResponseBody<Any>>

    /**
     * A null token makes Retrofit leave out the Authorization header, so this call also works
     * without a token.
     */
    @POST
    fun postObj(@Header("Authorization") token: String?, @Url url: String): Observable<ResponseBody<Any>>

    /**
     * The converter configured on the Retrofit instance serializes requestJson as the request
     * body.
     */
    @POST
    fun postObj(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<Any>>

    /**
     * Unlike the other Authorization variants, this one takes a non-null token, so the header is
     * always sent.
     */
    @POST
    fun postObj(@Header("Authorization") token: String, @Url url: String, @Body requestJson: Any): Observable<ResponseBody<Any>>

    /**
     * Each map entry is sent as one name=value pair of an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    fun postObjForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<ResponseBody<Any>>

    /***************************************************接口返回数据以Int类型的方法*****************************************************/
    @GET
    fun getInt(@Url url: String): Observable<ResponseBody<Int>>

    /**
     * Handles the body the same way as postObj, but decodes the payload as Int.
     */
    @POST
    fun postInt(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<Int>>

    /***************************************************接口返回数据以数组形式的方法*****************************************************/
    @GET
    fun getArray(@Url url: String): Observable<ResponseBody<JsonArray>>

    /**
     * Each map entry is appended to the URL as a query parameter. For example, {page=1} adds
     * page=1.
     */
    @GET
    fun getArrayForm(@Url url: String, @QueryMap requestJson: Map<String, Any>): Observable<ResponseBody<JsonArray>>

    @POST
    fun postArray(@Url url: String): Observable<ResponseBody<JsonArray>>

    @POST
    fun postArray(@Header("Authorization") token: String?, @Url url: String): Observable<ResponseBody<JsonArray>>

    @POST
    fun postArray(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<JsonArray>>

    /**
     * Each MultipartBody.Part is added to the multipart body as the caller built it, carrying its
     * own name and content headers.
     */
    @Multipart
    @POST
    fun uploadFileArray(@Url url: String, @Part parts: List<MultipartBody.Part>): Observable<ResponseBody<JsonArray>>

    @FormUrlEncoded
    @POST
    fun postArrayForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<ResponseBody<JsonArray>>

    /***************************************************接口返回数据以String形式的方法*****************************************************/
    @GET
    fun getStr(@Url url: String): Observable<ResponseBody<String>>

    @POST
    fun postStr(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<String>>

    @FormUrlEncoded
    @POST
    fun postStrForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<ResponseBody<String>>

    /***************************************************接口返回数据以String类型的方法*****************************************************/
    @FormUrlEncoded
    @POST
    fun postStrFormOnly(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<String>

    /***************************************************接口返回数据以JsonObject形式的方法*****************************************************/
    @GET
    fun getJsonObjForm(@Url url: String, @QueryMap requestJson: Map<String, Any>): Observable<ResponseBody<JsonObject>>

    @FormUrlEncoded
    @POST
    fun postJsonObjForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<ResponseBody<JsonObject>>

    @GET
    fun getJsonObj(@Url url: String): Observable<ResponseBody<JsonObject>>

    @PUT
    fun putJsonObj(@Url url: String): Observable<ResponseBody<JsonObject>>

    @POST
    fun postJsonObj(@Url url: String): Observable<ResponseBody<JsonObject>>

    /**
     * As with postObj, a null token drops the Authorization header instead of sending an empty
     * one.
     */
    @POST
    fun postJsonObj(@Header("Authorization") token: String?, @Url url: String): Observable<ResponseBody<JsonObject>>

    @POST
    fun postJsonObj(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<JsonObject>>

    @FormUrlEncoded
    @POST
    fun postOnlyJsonObjForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<JsonObject>

    /***************************************************接口返回数据以布尔类型的方法*****************************************************/
    @POST
    fun postBoolean(@Url url: String, @Body requestJson: Any): Observable<ResponseBody<Boolean>>

    /***************************************************接口返回原始ResponseBody的方法*****************************************************/
    @FormUrlEncoded
    @POST
    fun postResponseBodyForm(@Url url: String, @FieldMap requestJson: Map<String, Any>): Observable<okhttp3.ResponseBody>

    /***************************************************接口只返回String形式的方法*****************************************************/
    @POST
    fun postOnlyStr(@Url url: String, @Body requestJson: Any): Observable<String>
}
