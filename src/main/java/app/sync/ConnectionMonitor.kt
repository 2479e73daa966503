/*
 * Polls license, permission and thermal state every 200 ms until the scope ends, stopping the live
 * stream with reason "servis" and leaving the loop on the first failed check. When hasCamera is
 * set, a stale shared timestamp stops it with "baglanti".
 */
package app.sync

import android.content.Context
import android.os.SystemClock
import app.support.AppCache
import app.torvetro.arac.lisans.LisansYoneticisi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.concurrent.atomic.AtomicLong

/** Lisans, izin ve bağlantı koşullarını 200 ms'de bir denetleyip
 *  koşullardan biri bozulunca akışı durduran döngü. */
class ConnectionMonitor(
    private val context: Context,
    private val hasCamera: Boolean,
    private val ts: AtomicLong
) {

    /**
     * ts must come from SystemClock.elapsedRealtime(); for example, ts 1000 stops the stream on
     * the first check after the clock passes 13000.
     */
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            val yetkili = LisansYoneticisi.durum.value.tip.yetkiliMi()
            val izinler = AppCache.temelIzinVar(context) && AppCache.izinVar(context, android.Manifest.permission.CAMERA)
            if (!yetkili || !izinler || AppCache.termalKisitli(context)) {
                LiveStreamManager.stopStream("servis", true)
                break
            }
            // Son bağlantı zamanından 12 sn geçtiyse akışı durdur.
            if (hasCamera && SystemClock.elapsedRealtime() - ts.get() > 12000L) {
                LiveStreamManager.stopStream("baglanti", true)
                break
            }
            delay(200L)
        }
    }
}
