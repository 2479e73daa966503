package app.torvetro.ui

import app.automation2.AnahtarYenileyici
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The key refresh ToggleSwitchHandler launches when the phone-control switch is turned off: asks the cloud for the
 * "anahtar" approval refresh (AnahtarYenileyici). Built as the compiled lambda was, `KeyRefreshTask(2, null)`.
 */
@Suppress("UNUSED_PARAMETER")
class KeyRefreshTask(arity: Int, completion: Continuation<Any?>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        AnahtarYenileyici().calistir()
    }
}
