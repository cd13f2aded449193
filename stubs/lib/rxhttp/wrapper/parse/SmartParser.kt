// Stand-in for the RxHttp library's plain parser (rxhttp.wrapper.parse, not served): reads the whole
// body of a successful response as JSON of the given type.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.utils.GsonUtil

class SmartParser<T>(type: Type) : TypeParser<T>(type) {
    override fun onParse(response: Response): T {
        if (!response.isSuccessful) throw ParseException(response.code.toString(), response.message, response)
        return GsonUtil.fromJson(response.body!!.string(), types[0])
    }
}
