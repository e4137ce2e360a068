package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the block in this scope; a failure other than cancellation goes to onError instead of the
 * scope's exception handler.
 */
fun CoroutineScope.launchCatching(block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job {
    return launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(e)
        }
    }
}

/**
 * Runs the block on the IO dispatcher.
 */
fun CoroutineScope.launchOnIo(block: suspend CoroutineScope.() -> Unit): Job {
    return launch(Dispatchers.IO, block = block)
}

/**
 * Tells the user that the work failed, with the failure's message.
 */
fun launchError(e: Throwable) {
    CoroutineLauncher.showError(e, CoroutineLauncher.errorMessage(e))
}
