/*
 * Reads hardware information on the calling thread and stores it in the shared cache; any failure
 * is logged and the previously cached value stays in place.
 */
package app.support

import app.trip.ReadingCache
import app.torvetro.arac.byd.DonanimBilgisi
import kotlinx.coroutines.CoroutineScope

internal class HardwareCollector(private val scope: CoroutineScope) {
    fun run() {
        try {
            ReadingCache.donanim.value = DonanimBilgisi.topla()
        } catch (t: Throwable) {
            DiagnosticLog.hataKaydet("donanimOkunamadi", t)
        }
    }
}
