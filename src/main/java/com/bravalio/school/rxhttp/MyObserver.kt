/*
 * Base RxJava observer that maps the stream's lifecycle onto the onStart, onSuccess, onFinish and
 * onFail callbacks. Before calling onFail, it turns each error type into a user-facing message.
 * onFinish runs before onSuccess and before onFail, so loading state is cleared first.
 */
package com.bravalio.school.rxhttp

import com.google.gson.JsonParseException

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException

import rxhttp.wrapper.exception.ParseException

abstract class MyObserver<T : Any> :Observer<T>{
    override fun onComplete() {
        onFinish()
    }

    override fun onSubscribe(d: Disposable) {
        onStart()
    }

    /**
     * onFinish also runs in onComplete, so a stream that emits a value and then completes calls it
     * twice. Overrides must tolerate repeated calls.
     */
    override fun onNext(t: T) {
        onFinish()
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFinish()
        // A ParseException from ResultParser already carries the server message or an HTTP-status
        // text, so that message is passed through. The checks run in order, and the first matching
        // branch wins.
        if (e is ParseException) {
            onFail(e.message?:"网络故障，请稍后重试")
        } else if (e is UnknownHostException || e is ConnectException) {
            onFail("网络故障，请确认网络是否正常")
        } else if (e is JsonParseException || e is JSONException || e is java.text.ParseException) {
            onFail("数据异常，请稍后重试")
        } else if (e is SocketTimeoutException || e is ConnectTimeoutException) {
            onFail("请求超时，请稍后重试")
        } else if (e.cause != null && e.cause.toString().contains("GaiException",true)) {
            onFail("网络故障，请稍后重试")
        } else if (e.cause != null && e.cause.toString().contains("Exception",true)) {
            onFail("网络故障，请稍后重试")
        } else {
            onFail(e.message?:"网络故障，请稍后重试")
        }
    }

    abstract fun onSuccess(data: T)
    open fun onStart() {}
    open fun onFinish() {}
    abstract fun onFail(errMessage: String)
}
