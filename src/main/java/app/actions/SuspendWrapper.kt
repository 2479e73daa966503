package app.actions

import kotlinx.coroutines.CoroutineScope

/** Runs [NetworkCheck.check], ignoring any failure. */
val networkCheckTask: suspend CoroutineScope.() -> Unit = {
    runCatching { NetworkCheck.check() }
}
