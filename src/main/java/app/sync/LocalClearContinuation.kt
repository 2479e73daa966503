package app.sync

import app.input.localize

/**
 * Empties the queue and resets "geriSira" to 0. apply writes the reset asynchronously.
 */
internal fun localClearContinuation() {
    AppState.kuyruk.clearAll()
    AppState.p.edit().putLong("geriSira", 0L).apply()
    AppState.publishStatus(localize("bm.yerelSilindi"))
}
