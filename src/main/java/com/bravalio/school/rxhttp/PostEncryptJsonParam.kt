/*
 * POST request whose body is the MyEncryptUtil.encode output of the params' JSON, sent with a JSON
 * media type instead of the plain JSON that JsonParam would build.
 */
package com.bravalio.school.rxhttp

import com.bravalio.school.util.MyEncryptUtil

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class PostEncryptJsonParam: JsonParam {
    private val MEDIA_TYPE_JSON = "application/json; charset=utf-8".toMediaType()

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {
        // A null bodyParam is encoded as the empty string, so a body is still sent.
        val jsonParamString = if (bodyParam == null) "" else GsonUtil.toJson(bodyParam)
        val jsonEncryptString = MyEncryptUtil.encode(jsonParamString)
        return jsonEncryptString.toRequestBody(MEDIA_TYPE_JSON)
    }
}
