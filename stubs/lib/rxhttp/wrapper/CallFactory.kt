// Stand-in for rxhttp.wrapper.CallFactory (RxHttp library, not served): what makes a new OkHttp
// Call for one request.
package rxhttp.wrapper

import okhttp3.Call

interface CallFactory {
    fun newCall(): Call
}
