// Stand-in for rxhttp.wrapper.coroutines.CallAwait (RxHttp library, not served): a request that a
// coroutine awaits.
package rxhttp.wrapper.coroutines

interface CallAwait<T> {
    suspend fun await(): T
}
