/*
 * Runs a SensorServiceLauncher inside a fresh coroutineScope, so baslat returns only after every
 * coroutine the launcher starts in that scope finishes or fails.
 */
package app.sync

import android.content.Context
import kotlinx.coroutines.coroutineScope

/** Başlatma gövdesini kendi coroutine kapsamı içinde çalıştıran başlatıcı. */
class SensorServiceStarter(
    private val context: Context,
    private val durum: Int,
    private val ilkMod: Boolean,
    private val kaynak: String,
) {

    suspend fun baslat() {
        coroutineScope {
            SensorServiceLauncher(durum, context, kaynak, ilkMod).run(this)
        }
    }
}
