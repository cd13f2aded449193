/*
 * Builds GET URLs in which each query value is passed through MyEncryptUtil.encode and then
 * URL-encoded, replacing the default query handling of NoBodyParam.
 */
package com.bravalio.school.rxhttp

import com.bravalio.school.util.MyEncryptUtil

import java.net.URLEncoder

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

import rxhttp.wrapper.param.Method
import rxhttp.wrapper.param.NoBodyParam

class GetEncryptParam: NoBodyParam {
    constructor(url: String) : super(url, Method.GET)

    /**
     * Only the values are transformed, and keys are appended raw. For params a=1 and b=2 the query
     * becomes a=X&b=Y, where X and Y are the URL-encoded results of encode("1") and encode("2").
     */
    override fun getHttpUrl(): HttpUrl {
        val stringBuilder=StringBuilder()
        getQueryParam()?.apply {
            if (isNotEmpty() && size>0){
                for (index in 0 until size){
                    if (index==lastIndex){
                        stringBuilder.append(this[index].key + "=" + URLEncoder.encode(MyEncryptUtil.encode(this[index].value.toString()),"UTF-8"))
                    }else{
                        stringBuilder.append(this[index].key + "=" + URLEncoder.encode(MyEncryptUtil.encode(this[index].value.toString()),"UTF-8") + "&")
                    }
                }
            }
        }
        val url=getSimpleUrl().run {
            // With no query params, the plain URL is parsed unchanged.
            if (stringBuilder.isEmpty()){
                this.toHttpUrl()
            }else{
                "$this?$stringBuilder".toHttpUrl()
            }
        }
        return url
    }


}
