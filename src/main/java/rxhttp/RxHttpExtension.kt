/*
 * Reified shortcuts over RxHttp calls. Each one turns its type argument into a
 * java.lang.reflect.Type with typeOf<T>().javaType, which needs the opt-in above, and passes it to
 * a Type-taking overload or to a parser. The Resp variants yield ResponseBean<T>, and the Result
 * variants go through the result parsers.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package rxhttp

import com.bravalio.school.rxhttp.ResponseBean
import com.bravalio.school.rxhttp.ResultForResponseParser
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow

//拆解复杂请求
inline fun <reified T : Any> BaseRxHttp.executeClass(): T =
    executeClass(typeOf<T>().javaType)


inline fun <reified T : Any> BaseRxHttp.toObservable(): ObservableCall<T> =
    toObservable(typeOf<T>().javaType)

/**
 * Unlike the others, T has no Any bound here, so a nullable type can be given.
 */
inline fun <reified T> BaseRxHttp.toObservableResultResp(): ObservableCall<ResponseBean<T>> =
    toObservableResultResp(typeOf<T>().javaType)

inline fun <reified T : Any> BaseRxHttp.toObservableResult(): ObservableCall<T> =
    toObservableResult(typeOf<T>().javaType)

inline fun <reified T : Any> CallFactory.toAwaitResultResp(): CallAwait<ResponseBean<T>> =
    toAwait(ResultForResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T : Any> CallFactory.toAwaitResult(): CallAwait<T> =
    toAwait(BaseRxHttp.wrapResultParser<T>(typeOf<T>().javaType))

inline fun <reified T : Any> CallFactory.toFlowResultResp(): CallFlow<ResponseBean<T>> =
    toFlow(ResultForResponseParser<T>(typeOf<T>().javaType))

inline fun <reified T : Any> CallFactory.toFlowResult(): CallFlow<T> =
    toFlow(BaseRxHttp.wrapResultParser<T>(typeOf<T>().javaType))

/**
 * Passing List<T> keeps the element type, so the parser can build List<T> rather than an erased
 * list.
 */
inline fun <reified T : Any> BaseRxHttp.executeList(): List<T> =
    executeClass(typeOf<List<T>>().javaType)

inline fun <reified T : Any> BaseRxHttp.toObservableList(): ObservableCall<List<T>> =
    toObservable(typeOf<List<T>>().javaType)
