package app.sync

/** The call [StatusRetry.invokeWithRetry] runs once; its [ApiException] decides the retry. */
typealias Hooks = suspend () -> Unit
