package app.dashboard

import kotlinx.coroutines.delay

/** Refreshes the monitor every two seconds until it is stopped. */
internal suspend fun RefreshLoopLambda(owner: DialStateMonitor) {
    while (true) {
        // stopped is checked before every pass, and checkClosed is skipped while value is null.
        if (owner.stopped) break; val value = KadranBridge.mainStateView.value; if (value != null) owner.checkClosed(value); owner.updateFlag(); delay(2000)
    }
}
