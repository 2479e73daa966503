package app.dashboard

import app.kayit.DispatchContinuation

/** Collects the main state into the monitor; never returns. */
private suspend fun SendStateLambda(owner: DialStateMonitor) {
    // Collecting mainStateView suspends here for as long as collection runs.
    KadranBridge.mainStateView.collect(DispatchContinuation(owner, 2))
}
