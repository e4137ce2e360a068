// Stand-in for RxHttp's coroutine Await (RxHttp is not served): the request sent when awaited,
// on an IO thread.
package rxhttp.wrapper.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.parse.TypeParser

class Await<T>(private val request: BaseRxHttp<*>, private val parser: TypeParser<T>) {

    suspend fun await(): T = withContext(Dispatchers.IO) { request.execute(parser) }
}
