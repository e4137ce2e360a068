package coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.toast.ToastUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Starts work in a screen's lifecycle scope and reports its failures.
 */
object CoroutineLauncher {

    /**
     * Runs the block until the owner is destroyed; a failure goes to onError.
     */
    @JvmStatic
    fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit, onError: (Throwable) -> Unit): Job {
        return owner.lifecycleScope.launchCatching(block, onError)
    }

    @JvmStatic
    fun errorMessage(e: Throwable): String = e.message ?: e.javaClass.simpleName

    @JvmStatic
    fun showError(e: Throwable, message: String) {
        e.printStackTrace()
        ToastUtil.show(message)
    }

    @JvmStatic
    fun showErrorRes(e: Throwable, messageRes: Int) {
        e.printStackTrace()
        ToastUtil.show(messageRes)
    }
}
