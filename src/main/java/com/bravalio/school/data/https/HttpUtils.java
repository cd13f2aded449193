/*
 * Builds one HTTP request through a Retrofit service and delivers the parsed result on the main
 * thread. A static factory fixes the method (POST, GET or PUT), and chained add calls set the base
 * URL, path, headers, body and unwrapping mode. getCallBack must come last because it reads all of
 * them. It resolves the service, picks one call by method and by whether headers were given, and
 * enqueues it. Each outcome goes through the main-looper handler, which calls onFinished before
 * onResponse or onFailure.
 */
package com.bravalio.school.data.https;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bravalio.school.data.RetrofitHelper;
import com.bravalio.school.data.service.CommonService;
import com.bravalio.school.util.JsonUtil;
import com.bravalio.school.util.LogUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpUtils<T> extends HttpBuilders<T> {
    private static final String TAG = "HttpUtils";
    private static final int HTTP_POST = 0;
    private static final int HTTP_GET = 1;
    private static final int HTTP_PUT = 2;

    /**
     * Bound to the main looper, so every ResultCallback method runs on the UI thread, whatever
     * thread Retrofit reports on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to 0, the POST code, but the private constructor always overwrites it with the
     * factory's type.
     */
    private int httpType = 0;
    /**
     * True unless addBaseDataType(false) is called. The reply is then treated as a wrapper whose
     * result holds the payload.
     */
    private boolean isBaseType = true;

    /**
     * Empty means the shared school Retrofit instance is used; see getService.
     */
    private String baseUrl = "";
    private String url = "";
    /**
     * Empty selects the service overloads that take no headers argument.
     */
    private String headers = "";
    private Object requestBody = null;

    private CommonService commonService;

    private HttpUtils(int type) {
        setHttpType(type);
    }

    private void setHttpType(int type) {
        httpType = type;
    }

    public static HttpBuilders post() {
        return new HttpUtils(HTTP_POST);
    }

    public static HttpBuilders get() {
        return new HttpUtils(HTTP_GET);
    }

    public static HttpBuilders put() {
        return new HttpUtils(HTTP_PUT);
    }

    @Override
    public HttpBuilders addBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    @Override
    public HttpBuilders addUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public HttpBuilders addHeaders(String headers) {
        this.headers = headers;
        return this;
    }

    @Override
    public HttpBuilders addRequestBody(Object requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    public HttpBuilders addBaseDataType(boolean isBaseDataType) {
        isBaseType = isBaseDataType;
        return this;
    }

    @Override
    public void getCallBack(final ResultCallback<T> resultCallback) {
        // The service is resolved at send time, so the last base URL set before this call is the
        // one used.
        getService();
        Call<ResponseBody> call = null;
        // The PUT variants take only the URL (plus headers), so requestBody is sent only for POST.
        if (TextUtils.isEmpty(headers)) {
            if (httpType == HTTP_POST) {
                call = commonService.postDataObj(url, requestBody);
            }

            if (httpType == HTTP_GET) {
                call = commonService.getDataObj(url);
            }

            if (httpType == HTTP_PUT) {
                call = commonService.putDataObj(url);
            }
        } else {
            if (httpType == HTTP_POST) {
                call = commonService.postDataObj(headers, url, requestBody);
            }

            if (httpType == HTTP_GET) {
                call = commonService.getDataObj(headers, url);
            }

            if (httpType == HTTP_PUT) {
                call = commonService.putDataObj(headers, url);
            }
        }

        // call stays null only when httpType matches none of the three codes. Nothing is then
        // sent, and the callback is never invoked.
        if (call != null) {
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(final Call<ResponseBody> call, final Response<ResponseBody> response) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // onFinished runs before any result or failure call, on both the
                            // response path and the failure path.
                            resultCallback.onFinished();
                            try {
                                // isSuccessful is false for non-2xx codes. Such replies and a null
                                // response get one generic message, and the body is not read.
                                if (null == response || !response.isSuccessful()) {
                                    //出现异常
                                    resultCallback.onFailure("出现异常，请稍后再试！");
                                } else {
                                    // Reading the body can throw IOException. It is caught below
                                    // and reported through onFailure.
                                    String result = response.body() == null ? "" : response.body().string();
                                    if (TextUtils.isEmpty(result)) {
                                        LogUtil.d(TAG, "请求成功_数据为空");
                                        resultCallback.onFailure("请求成功_数据为空");
                                    } else {
                                        LogUtil.d(TAG, "请求成功_result：" + result);

                                        Object object = null;
                                        int resultCode = 0;
                                        // With unwrapping, the wrapper's result is serialized back
                                        // to JSON and converted again to the callback's mType, and
                                        // its result code is kept. Otherwise the whole text is
                                        // converted directly and resultCode stays 0.
                                        if (isBaseType) {
                                            com.bravalio.school.data.ResponseBody responseBody = JsonUtil.toBean(result, com.bravalio.school.data.ResponseBody.class);
                                            resultCode = responseBody.getResultCode();
                                            String json = JsonUtil.toJson(responseBody.getResult());
                                            object = JsonUtil.toObject(json, resultCallback.getmType());
                                        } else {
                                            object = JsonUtil.toObject(result, resultCallback.getmType());
                                        }
                                        // Both overloads are called in turn with the same object,
                                        // so a callback may override either one.
                                        resultCallback.onResponse((T) object);
                                        resultCallback.onResponse((T) object, resultCode);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                resultCallback.onFailure(e.getMessage());
                            }
                        }
                    });

                }

                @Override
                public void onFailure(Call<ResponseBody> call, final Throwable t) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.onFinished();
                            // Transport errors such as a timeout land here. Only the throwable's
                            // message is passed on, and that message can be null.
                            resultCallback.onFailure(t.getMessage());
                        }
                    });
                }
            });
        }
    }

    /**
     * A new service is created on each send. An empty baseUrl uses the school instance, and any
     * other value builds one for that URL.
     */
    private void getService() {
        if (TextUtils.isEmpty(baseUrl)) {
            commonService = RetrofitHelper.getSchoolInstance().create(CommonService.class);
        } else {
            commonService = RetrofitHelper.getCustomUrlInstance(baseUrl).create(CommonService.class);
        }
    }
}
