// Stand-in for rxhttp.wrapper.exception.ParseException (RxHttp library, not served): a parser's
// failure, carrying the server's code and message.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message)
