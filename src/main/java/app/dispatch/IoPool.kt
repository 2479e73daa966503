package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The coroutines' shared I/O pool ([Dispatchers.IO]), as the update settings' cancel job is launched on it. */
object IoPool {
    @JvmField
    val shared: CoroutineDispatcher = Dispatchers.IO
}
