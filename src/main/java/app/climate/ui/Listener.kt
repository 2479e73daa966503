package app.climate.ui

/**
 * The overlay connection's shared state, under the name the compiled connect coroutine
 * (ConnectSurfaceCoroutine) reads it by; StatusSurface's companion keeps its lastError and thread
 * here too, so both see one value.
 * [connectThread]: the thread started for the binder after a failed presentation (the next connect
 * waits up to 3 s for it); [errorCode]: the short failure code of the last attempt.
 */
object Listener {
    @JvmField
    @Volatile
    var connectThread: Thread? = null

    @JvmField
    @Volatile
    var errorCode: String? = null
}
