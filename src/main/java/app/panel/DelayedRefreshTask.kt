/*
 * Waits 700 ms, then calls DashboardComponents.updateDisplaySettings on stateC and stateD with a
 * StateUpdater built over stateA and stateB. Cancelling the coroutine during the delay skips the
 * update.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui.StateUpdater
import app.torvetro.ui2.DashboardComponents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshTask(
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val context: Context,
    val stateC: MutableState<Any?>,
    val stateD: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(700L)
        val updater = StateUpdater(stateA, stateB, 10)
        DashboardComponents.updateDisplaySettings(context, stateC, stateD, updater)
    }
}
