// Stand-in for rxhttp.wrapper.utils.GsonUtil and its Response.convertTo (RxHttp library, not
// served): JSON through Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response

object GsonUtil {
    private val gson = Gson()

    @JvmStatic
    fun toJson(value: Any?): String = gson.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String, type: Type): T = gson.fromJson(json, type)
}

/** Reads the body as JSON of rawType<types...> (or rawType alone when no types are given). */
fun <R> Response.convertTo(rawType: Class<*>, vararg types: Type): R {
    val type: Type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
    return GsonUtil.fromJson(body!!.string(), type)
}
