package app.dashboard

import android.content.Context
import app.transfer.UnaryDispatch
import kotlinx.coroutines.awaitCancellation

/**
 * Holds the service side's link to the dial for as long as the dispatching coroutine runs: the
 * listener becomes [KadranBridge.listener], through which MainThreadTask kinds 0 and 1 hand an
 * action id on (the messenger listener sends it as what 7, which the dial runs from
 * [PendingActions.callbacks]). When the coroutine is cancelled the listener is taken down again.
 */
class ConfigHolder private constructor() {

    suspend fun dispatch(context: Context, listener: UnaryDispatch) {
        KadranBridge.listener = listener
        try {
            awaitCancellation()
        } finally {
            // A newer dispatch may have set its own listener meanwhile; only this one's goes.
            if (KadranBridge.listener === listener) KadranBridge.listener = null
        }
    }

    companion object {
        @JvmField
        val instance = ConfigHolder()
    }
}
