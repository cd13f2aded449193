// Stand-in for rxhttp.wrapper.coroutines.CallFlow (RxHttp library, not served): a request as a
// cold Flow that emits the parsed value once.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.flow.Flow

class CallFlow<T>(flow: Flow<T>) : Flow<T> by flow
