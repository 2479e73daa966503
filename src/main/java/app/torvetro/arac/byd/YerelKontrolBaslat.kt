/*
 * Starts a loop that runs until the scope is cancelled and polls every two seconds. A failure in
 * one pass is logged by its exception class name, and the next pass still runs.
 */
package app.torvetro.arac.byd

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Oturumu iki saniyede bir denetler: sürücü devralmışsa bunu işaretler,
 * kilit boştaysa denetimi çalıştırır ve hatayı günlüğe yazar.
 */
internal fun CoroutineScope.yerelKontrolBaslat(context: Context) {
    launch {
        while (isActive) {
            runCatching {
                val p = YerelKontrol.depo(context)
                // Takeover is flagged only while a non-blank stage is stored. With no stage
                // stored, the snapshot is never read.
                if (p.getString("asama", "").isNullOrBlank().not() &&
                    YerelOturumKurallari.devralindi(YerelKontrol.anlik(context))
                ) {
                    YerelKontrol.surucuDevraldi = true
                }
                // tryLock skips this pass instead of waiting while the lock is held.
                if (YerelKontrol.kilit.tryLock()) {
                    try { YerelKontrol.denetle(context) } finally { YerelKontrol.kilit.unlock() }
                }
            }.onFailure { hata ->
                YerelKontrol.log(context, "Oturum denetimi: ${hata.javaClass.simpleName}")
            }
            delay(2000L)
        }
    }
}
