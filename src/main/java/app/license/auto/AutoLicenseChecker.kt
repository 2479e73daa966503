/*
 * Runs license checks one at a time behind a mutex and publishes their progress and results
 * through a StateFlow. A caller predicate can skip the check and reset the state. Otherwise a
 * non-forced call within 30 seconds of the last start reuses the stored result. A fresh check
 * moves the state to in-progress, then to its result or a failed fallback.
 */
package app.license.auto

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.CancellationException

class AutoLicenseChecker {

    private val clock: () -> Long = System::currentTimeMillis

    private val state = MutableStateFlow(AutoLicenseState())
    val stateFlow: StateFlow<AutoLicenseState> = state.asStateFlow()

    private val mutex = Mutex()
    private var lastCheckTime: Long? = null

    suspend fun checkLicense(licenseCheck: () -> Boolean, check: suspend () -> AutoLicenseResult, force: Boolean): AutoLicenseResult? {
        mutex.lock()
        try {
            // When this returns true, no check is made and the state is cleared.
            if (licenseCheck()) {
                state.value = AutoLicenseState()
                return null
            }
            val now = clock()
            // For example, with last = 1_000 and now = 20_000 the gap is 19_000 ms, so the stored
            // result is reused. A clock that moved backwards (now < last) runs a new check
            // instead.
            if (!force) {
                // Reuse the last result if a check started less than 30 seconds ago.
                lastCheckTime?.let { last ->
                    if (now >= last && now - last < 30_000L) return state.value.result
                }
            }
            // The timestamp is recorded before the check runs, so a check that throws still starts
            // the 30-second reuse window.
            lastCheckTime = now
            state.value = AutoLicenseState(inProgress = true)

            try {
                val result = check()
                state.value = AutoLicenseState(result = result)
                return result
            } catch (expected: CancellationException) {
                // Clearing the timestamp makes the next call run a fresh check rather than reuse
                // an aborted one. Rethrowing lets the coroutine still stop.
                lastCheckTime = null
                state.value = AutoLicenseState()
                throw expected
            } catch (expected: Exception) {
                val fallback = AutoLicenseResult(message = "", errorCode = null, success = false)
                state.value = AutoLicenseState(result = fallback)
                return fallback
            }
        } finally { mutex.unlock() }
    }
}
