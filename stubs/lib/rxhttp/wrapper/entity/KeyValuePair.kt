// Stand-in for rxhttp.wrapper.entity.KeyValuePair (RxHttp library, not served): one query or form
// pair of a request.
package rxhttp.wrapper.entity

class KeyValuePair(val key: String, val value: Any?)
