// Stand-in for the RxHttp library's request params (rxhttp.wrapper.param, not served): the common
// part of every param. Holds the URL, headers and query pairs, and builds the OkHttp Request.
package rxhttp.wrapper.param

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair

@Suppress("UNCHECKED_CAST")
abstract class Param<P : Param<P>>(private var url: String, val method: Method) {
    private val headers = Headers.Builder()
    private var queryParam: MutableList<KeyValuePair>? = null
    private var assemblyEnabled = true

    /** The URL without query pairs. */
    fun getSimpleUrl(): String = url

    fun setUrl(url: String): P {
        this.url = url
        return this as P
    }

    fun addHeader(key: String, value: String): P {
        headers.add(key, value)
        return this as P
    }

    fun getHeaders(): Headers = headers.build()

    fun addQuery(key: String, value: Any?): P {
        (queryParam ?: ArrayList<KeyValuePair>().also { queryParam = it }).add(KeyValuePair(key, value))
        return this as P
    }

    fun getQueryParam(): List<KeyValuePair>? = queryParam

    /** The simple URL with the query pairs appended, URL-encoded. */
    open fun getHttpUrl(): HttpUrl {
        val builder = url.toHttpUrl().newBuilder()
        queryParam?.forEach { builder.addQueryParameter(it.key, it.value?.toString()) }
        return builder.build()
    }

    /** The body, or null for a method without one. */
    abstract fun getRequestBody(): RequestBody?

    abstract fun add(key: String, value: Any?): P

    fun addAll(map: Map<String, *>): P {
        map.forEach { (k, v) -> add(k, v) }
        return this as P
    }

    /** Whether the global assembly hook (e.g. the token header) runs for this request. */
    fun setAssemblyEnabled(enabled: Boolean): P {
        assemblyEnabled = enabled
        return this as P
    }

    fun isAssemblyEnabled(): Boolean = assemblyEnabled

    /** The body is built first, so headers that getRequestBody() adds are sent too. */
    fun buildRequest(): Request {
        val body = getRequestBody()
        val httpUrl = getHttpUrl()
        return Request.Builder().url(httpUrl).headers(getHeaders()).method(method.name, body).build()
    }
}
