// Stand-in for rxhttp.wrapper.parse.Parser (RxHttp library, not served): turns an OkHttp Response
// into the caller's value.
package rxhttp.wrapper.parse

import java.io.IOException
import okhttp3.Response

interface Parser<T> {
    @Throws(IOException::class)
    fun onParse(response: Response): T
}
