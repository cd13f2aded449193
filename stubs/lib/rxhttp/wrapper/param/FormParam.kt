// Stand-in for rxhttp.wrapper.param.FormParam (RxHttp library, not served): added pairs form an
// application/x-www-form-urlencoded body.
package rxhttp.wrapper.param

import okhttp3.FormBody
import okhttp3.RequestBody
import rxhttp.wrapper.entity.KeyValuePair

open class FormParam(url: String, method: Method) : Param<FormParam>(url, method) {
    /** The pairs added so far, in order; null until the first one. */
    var bodyParam: MutableList<KeyValuePair>? = null
        protected set

    override fun add(key: String, value: Any?): FormParam {
        (bodyParam ?: ArrayList<KeyValuePair>().also { bodyParam = it }).add(KeyValuePair(key, value))
        return this
    }

    override fun getRequestBody(): RequestBody {
        val builder = FormBody.Builder()
        bodyParam?.forEach { builder.add(it.key, it.value?.toString() ?: "") }
        return builder.build()
    }
}
