// Stand-in for rxhttp.wrapper.param.Method (RxHttp library, not served): the HTTP methods that the
// app's params are built with.
package rxhttp.wrapper.param

enum class Method {
    GET, POST
}
