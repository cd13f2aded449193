// Stand-in for rxhttp.wrapper.param.NoBodyParam (RxHttp library, not served): a request without a
// body (GET); added pairs go to the query.
package rxhttp.wrapper.param

import okhttp3.RequestBody

open class NoBodyParam(url: String, method: Method) : Param<NoBodyParam>(url, method) {

    override fun add(key: String, value: Any?): NoBodyParam = addQuery(key, value)

    override fun getRequestBody(): RequestBody? = null
}
