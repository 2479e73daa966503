/*
 * Suspends while cancelApproval runs with the key "anahtar" on the shared CloudSync instance.
 */
package app.torvetro.ui

import app.sync.CloudSync
import app.sync.cancelApproval

internal suspend fun keyLoaderCoroutine() {
    CloudSync.instance.cancelApproval("anahtar")
}
