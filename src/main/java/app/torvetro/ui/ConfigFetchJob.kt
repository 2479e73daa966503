/*
 * Reads the roof configuration on the IO dispatcher only while the animation state holds none,
 * suspending the caller until the read returns.
 */
package app.torvetro.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.arac.byd.TavanKomutlari
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Tavan yapilandirmasi henuz yoksa IO uzerinde okunur. */
internal suspend fun ConfigFetchJob(anim: MutableState<TavanKomutlari.Durum>, context: Context) {
    if (anim.value.yapilandirma == null) {
        withContext(Dispatchers.IO) { c5RecoveryReadRoof(context) }
    }
}
