/*
 * Empties the sync queue, resets "geriSira" to zero, and publishes a status.
 */
package app.sync

import app.input.localize

internal fun localClearContinuation() {
    CloudSync.queue.clearAll()
    CloudSync.p.edit().putLong("geriSira", 0L).apply()
    CloudSync.publishStatus(localize("bm.yerelSilindi"))
}
