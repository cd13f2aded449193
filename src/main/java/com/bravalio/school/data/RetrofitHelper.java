package com.bravalio.school.data;

import android.os.Handler;
import android.os.Looper;

import com.bravalio.school.base.App;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit instances for each server base (see BaseAppServerUrl). They share one OkHttp client,
 * which sends the login token (App.requestToken) in the "Authorization" header, as RxHttp does.
 * Each call builds its instance from the current setting.
 */
public class RetrofitHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(chain -> {
                Request request = chain.request();
                String token = App.Companion.getRequestToken();
                if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
                    request = request.newBuilder().header("Authorization", token).build();
                }
                return chain.proceed(request);
            })
            .build();

    public static OkHttpClient getClient() {
        return client;
    }

    public static Retrofit getSchoolInstance() {
        return getCustomUrlInstance(BaseAppServerUrl.getAppServerUrl());
    }

    public static Retrofit getCloudInstance() {
        return getCustomUrlInstance(BaseAppServerUrl.getCloudServerUrl());
    }

    public static Retrofit getShopInstance() {
        return getCustomUrlInstance(BaseAppServerUrl.getShopServerUrl());
    }

    public static Retrofit getCoreInstance() {
        return getCustomUrlInstance(BaseAppServerUrl.getAppServerUrl());
    }

    public static Retrofit getRedInstance() {
        return getCustomUrlInstance(BaseAppServerUrl.getRedAppUrl());
    }

    public static Retrofit getCustomUrlInstance(String baseUrl) {
        return getCustomUrlInstance(baseUrl, client);
    }

    public static Retrofit getCustomUrlInstance(String baseUrl, OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                // Callbacks run on the main thread, as Retrofit does by itself only when it detects Android's VM.
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
