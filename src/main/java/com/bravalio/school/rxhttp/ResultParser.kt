/*
 * RxHttp parser, registered under the name Result, that unwraps the result field of a ResponseBean
 * envelope on HTTP 200. Every other outcome becomes a ParseException with a user-facing message,
 * which MyObserver passes to onFail.
 */
package com.bravalio.school.rxhttp

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.Response

import rxhttp.wrapper.annotation.Parser
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

@Parser(name = "Result")
open class ResultParser<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: Response): T {
        if (response.code == 200) {
            // types holds this parser's type arguments, so the envelope is deserialized with
            // result typed as T.
            val data: ResponseBean<T> =
                response.convertTo(ResponseBean::class.java, *types)

            // A missing or null result counts as a failure even on 200. The exception code is the
            // envelope's resultCode, and its message is the server's message.
            val t: T = data.result ?: throw ParseException(
                data.resultCode.toString(),
                data.message,
                response
            )
            return t
        } else if (response.code == 404) {
            throw ParseException(
                response.code.toString(),
                "请求的资源路径不存在，请稍后重试",
                response
            )
        } else if (response.code == 500) {
            throw ParseException(
                response.code.toString(),
                "服务器错误，请稍后重试",
                response
            )
        } else if (response.code == 502) {
            throw ParseException(
                response.code.toString(),
                "服务器网关错误，请稍后重试",
                response
            )
        } else if (response.code == 503) {
            throw ParseException(
                response.code.toString(),
                "服务器服务暂时不可用，请稍后重试",
                response
            )
        } else {
            // Any status not listed above, for example 401, gets the generic network-failure
            // message.
            throw ParseException(
                response.code.toString(),
                "网络故障，请稍后重试",
                response
            )
        }
    }
}
