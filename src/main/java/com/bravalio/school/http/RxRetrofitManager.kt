package com.bravalio.school.http

import com.bravalio.school.data.BaseAppServerUrl
import com.bravalio.school.data.RetrofitHelper
import com.bravalio.school.http.api.ApiServer
import okhttp3.OkHttpClient

/**
 * Gives the Rx Retrofit service ApiServer, on the app server (apiService) or on another base URL.
 */
class RxRetrofitManager private constructor() {

    val apiService: ApiServer
        get() = getApiService(BaseAppServerUrl.getAppServerUrl())

    fun getApiService(baseUrl: String = BaseAppServerUrl.getAppServerUrl(), client: OkHttpClient = RetrofitHelper.getClient()): ApiServer =
        RetrofitHelper.getCustomUrlInstance(baseUrl, client).create(ApiServer::class.java)

    companion object {
        @JvmField
        val instance = RxRetrofitManager()

        @JvmStatic
        fun getInstance(): RxRetrofitManager = instance
    }
}
