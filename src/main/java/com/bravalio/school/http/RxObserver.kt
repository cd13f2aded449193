/*
 * Base RxJava observer for requests that emit ResponseBody items. It can show a loading tip dialog
 * and passes each item to onSuccess along with its resultCode. It also turns stream errors into a
 * toast message. Subclasses implement onSuccess and may override onFailed and onFinish. On
 * completion or error, the dialog is dismissed, the stored disposable is disposed and onFinish
 * runs; on error, the exception is classified after onFinish and then passed to onFailed.
 */
package com.bravalio.school.http

import android.content.Context

import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.bravalio.school.data.ResponseBody
import com.bravalio.school.util.DeviceUtils
import com.bravalio.school.util.ToastUtil

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException

import org.json.JSONException

import retrofit2.HttpException

abstract class RxObserver<T : ResponseBody<*>> : Observer<T> {
    /**
     * Set in onSubscribe and null before it, which is why onComplete and onError check it before
     * disposing.
     */
    private var mDisposable: Disposable? = null
    private var context: Context
    private var mQMUITipDialog: QMUITipDialog? = null
    private var tag = ""


    /**
     * No dialog is created through this constructor, so dismissLoading has nothing to dismiss for
     * such an observer.
     */
    constructor(context: Context) {
        this.context = context
    }

    /**
     * The loading dialog is shown at construction, before subscription. The observer must
     * therefore be created where the context can show a dialog. The dialog is dismissed in
     * onComplete or onError, or at subscription when offline.
     */
    constructor(context: Context, hasLoading: Boolean) {
        this.context = context
        if (hasLoading) {
            showLoading()
        }
    }

    override fun onSubscribe(d: Disposable) {
        mDisposable = d
        //无网络直接返回，不在继续执行
        if (!DeviceUtils.isNetworkConnected(context)) {
            // When offline, the subscription is disposed before any request runs. The no-network
            // toast is shown and onFinish runs, but onFailed is not called on this path.
            if (!d.isDisposed) {
                solveException(BAD_NETWORK)
                mDisposable!!.dispose()
                dismissLoading()
                onFinish()
            }
        }
    }

    /**
     * Every emitted item reaches onSuccess whatever its resultCode, so any check of that code is
     * left to onSuccess.
     */
    override fun onNext(t: T) {
        onSuccess(t, t.resultCode)
    }

    override fun onComplete() {
        dismissLoading()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        onFinish()
    }

    override fun onError(e: Throwable) {
        dismissLoading()
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        // onFinish runs before onErrors, so subclass cleanup happens before the error toast and
        // onFailed.
        onFinish()
        //外部业务可以使用onFailed增加其他的提示
        onErrors(e)
    }

    abstract fun onSuccess(response: T, code: Int)

    /**
     * 方便外部业务对异常的处理
     */
    open fun onFailed(throwable: Throwable) {

    }


    private fun onErrors(e: Throwable) {
        Logger.e("RxObserver_onErrors:%s", e.toString())
        //网络未连接
        if (e is UnknownHostException || e is ConnectException) {
            solveException(BAD_NETWORK)
        } else if (e is JsonParseException || e is JSONException
            || e is ParseException
        ) {
            //均视为解析错误
            solveException(PARSE_DATA_ERROR)
        } else if (e is HttpException) {
            //请求失败
            solveException(UNFOUND_ERROR)
        } else if (e is SocketTimeoutException) {
            //请求超时
            solveException(TIMEOUT_ERROR)
        } else {
            //未知错误
            solveException(UNKNOWN_ERROR)
        }

        // Reached for every error type, including the unknown branch, always after its toast.
        onFailed(e)
    }


    /**
     * The type only selects which toast to show; a value not matched by the when shows nothing.
     */
    private fun solveException(type: Int) {
        when (type) {
            BAD_NETWORK -> ToastUtil.error("无网络")
            PARSE_DATA_ERROR -> ToastUtil.error("数据解析异常")
            UNFOUND_ERROR -> ToastUtil.error("请求失败，请稍候重试！")
            TIMEOUT_ERROR -> ToastUtil.error("请求超时")
            UNKNOWN_ERROR -> ToastUtil.error("未知错误")
        }
    }

    open fun onFinish() {

    }

    private fun showLoading() {
        // Returns early if this observer's dialog is already showing, so a repeated call does not
        // open a second dialog.
        if (null != mQMUITipDialog && null != mQMUITipDialog && mQMUITipDialog!!.isShowing) {
            return
        }
        mQMUITipDialog = QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        if (mQMUITipDialog != null) {
            mQMUITipDialog!!.show()
        }
    }


    private fun dismissLoading() {
        // The dialog is dismissed only while it is showing, and the reference is kept rather than
        // cleared.
        if (null != mQMUITipDialog && null != mQMUITipDialog && mQMUITipDialog!!.isShowing) {
            if (mQMUITipDialog != null) {
                mQMUITipDialog!!.dismiss()
            }
        }
    }

    companion object {
        /**
         * These codes are used only as keys for solveException inside this class.
         */
        private const val BAD_NETWORK = 900
        private const val PARSE_DATA_ERROR = 901
        private const val UNFOUND_ERROR = 902
        private const val TIMEOUT_ERROR = 903
        private const val UNKNOWN_ERROR = 904
    }
}
