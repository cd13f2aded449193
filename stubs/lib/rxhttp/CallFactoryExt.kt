// Stand-in for the RxHttp library's coroutine extensions on CallFactory (package rxhttp, not
// served): run the call on Dispatchers.IO and parse it; cancelling the coroutine cancels the call.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runInterruptible
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.CallAwait
import rxhttp.wrapper.coroutines.CallFlow
import rxhttp.wrapper.parse.Parser

fun <T> CallFactory.toAwait(parser: Parser<T>): CallAwait<T> = object : CallAwait<T> {
    override suspend fun await(): T = runInterruptible(Dispatchers.IO) {
        newCall().execute().use { parser.onParse(it) }
    }
}

fun <T> CallFactory.toFlow(parser: Parser<T>): CallFlow<T> = CallFlow(flow { emit(toAwait(parser).await()) })
