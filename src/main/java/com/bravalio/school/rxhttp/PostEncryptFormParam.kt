/*
 * POST form request that adds an encryptStr header holding the encoded JSON of the body params,
 * while FormParam still builds the form body itself.
 */
package com.bravalio.school.rxhttp

import com.bravalio.school.util.MyEncryptUtil

import okhttp3.RequestBody

import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.utils.GsonUtil

class PostEncryptFormParam: FormParam {

    constructor(url: String) : super(url, Method.POST)

    override fun getRequestBody(): RequestBody {
        val jsonParamString = if (bodyParam == null) "" else GsonUtil.toJson(bodyParam)
        addHeader("encryptStr", MyEncryptUtil.encode(jsonParamString))
        return super.getRequestBody()
    }
}
