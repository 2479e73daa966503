/*
 * Reads every permitted metric one at a time through a caller-supplied reader and stamps each
 * result with the clock, then builds a CarSnapshot keyed by metric identity. Publishing is a
 * separate step: after tara returns a non-null snapshot, the caller must pass it to yayinla so
 * StateFlow collectors see it.
 */
package app.torvetro.arac.byd

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.trip.CarSnapshot

object AdayProbu {

    private val _sonTur = MutableStateFlow<CarSnapshot?>(null)
    val sonTur: StateFlow<CarSnapshot?> = _sonTur.asStateFlow()

    /**
     * Listedeki her metriği [oku] ile dener, kimliğe göre anlık döndürür.
     * [gecerli] false olursa tarama bırakılır ve null döner.
     */
    suspend fun tara(
        konumOnayli: Boolean,
        oku: (Metrik) -> OlcumSonucu,
        gecerli: () -> Boolean,
        saat: () -> Long = { System.currentTimeMillis() },
        araMs: Long = 25L,
    ): CarSnapshot? {
        val deger = mutableMapOf<String, OlcumSonucu>()
        val zaman = mutableMapOf<String, Long>()
        for (m in AdayOkumalari.izinli(konumOnayli)) {
            if (!gecerli()) return null
            deger[m.kimlik] = oku(m)
            // Each metric gets its own timestamp taken after its read, so the times rise through
            // the list by at least araMs each step.
            zaman[m.kimlik] = saat()
            delay(araMs)
        }
        // The check runs again after the loop, so a scan cancelled during the last delay still
        // returns null instead of a snapshot.
        if (!gecerli()) return null
        return CarSnapshot(saat(), deger, zaman)
    }

    /** Son turu yayınlar. */
    fun yayinla(anlik: CarSnapshot) {
        _sonTur.value = anlik
    }
}
