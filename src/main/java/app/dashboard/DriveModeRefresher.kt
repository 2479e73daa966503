/*
 * Refreshes the drive-mode reading once, inside runCatching, so a failure comes back as a failed
 * Result rather than an exception.
 */
package app.dashboard

import android.content.Context
import app.torvetro.arac.byd.SurusModuOkumasi
import kotlinx.coroutines.CoroutineScope

internal class DriveModeRefresher(
    private val context: Context
) {
    suspend fun refresh(scope: CoroutineScope) = runCatching {
        SurusModuOkumasi.tazele(context)
    }
}
