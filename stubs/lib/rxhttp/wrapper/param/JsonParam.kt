// Stand-in for rxhttp.wrapper.param.JsonParam (RxHttp library, not served): added pairs form a JSON
// object body, sent as application/json.
package rxhttp.wrapper.param

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import rxhttp.wrapper.utils.GsonUtil

open class JsonParam(url: String, method: Method) : Param<JsonParam>(url, method) {
    /** The pairs added so far, in order; null until the first one. */
    var bodyParam: MutableMap<String, Any?>? = null
        protected set

    override fun add(key: String, value: Any?): JsonParam {
        (bodyParam ?: LinkedHashMap<String, Any?>().also { bodyParam = it })[key] = value
        return this
    }

    override fun getRequestBody(): RequestBody =
        GsonUtil.toJson(bodyParam ?: emptyMap<String, Any?>())
            .toRequestBody("application/json; charset=utf-8".toMediaType())
}
