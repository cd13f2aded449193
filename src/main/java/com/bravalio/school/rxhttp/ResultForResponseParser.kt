package com.bravalio.school.rxhttp

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

/**
 * Like ResultParser, but keeps the whole ResponseBean envelope: on HTTP 200 the caller gets
 * success, resultCode, message and result (which may be null) and judges them itself. Other
 * statuses become a ParseException with the same messages as ResultParser.
 */
open class ResultForResponseParser<T> : TypeParser<ResponseBean<T>> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): ResponseBean<T> {
        if (response.code == 200) {
            // types supplies T, so result is deserialized to the caller's type.
            return response.convertTo(ResponseBean::class.java, *types)
        }
        val message = when (response.code) {
            404 -> "请求的资源路径不存在，请稍后重试"
            500 -> "服务器错误，请稍后重试"
            502 -> "服务器网关错误，请稍后重试"
            503 -> "服务器服务暂时不可用，请稍后重试"
            else -> "网络故障，请稍后重试"
        }
        throw ParseException(response.code.toString(), message, response)
    }
}
