package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The shared I/O dispatcher under the name its callers use. */
object IoPool {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}
