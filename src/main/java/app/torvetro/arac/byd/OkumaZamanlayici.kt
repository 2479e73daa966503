/*
 * Decides on each call which tiers are due, keeping per tier the next due time, the last interval
 * and the last read time. A tier counts as due up to half a base tick early, and its next due time
 * advances from the previous due time so the phase is kept. Disabled tiers lose their schedule.
 */
package app.torvetro.arac.byd

import java.util.ArrayList
import java.util.EnumMap

class OkumaZamanlayici {
    private val sonraki = EnumMap<Kademe, Long>(Kademe::class.java)
    private val sonAralik = EnumMap<Kademe, Long>(Kademe::class.java)
    private val sonOkuma = EnumMap<Kademe, Long>(Kademe::class.java)

    fun zamaniGelenler(
        simdi: Long,
        kip: OkumaKipi,
        hibritMi: Boolean,
        arastirma: Boolean,
        camEkrani: Boolean = false,
        nobet: Boolean = false,
        kameraDurumu: Boolean = false,
        parkBaglantisi: Boolean = false,
        kapali: Boolean = false
    ): List<Kademe> {
        val p = OkumaPlani
        val taban = p.tabanMs(kip)
        val donen = ArrayList<Kademe>(Kademe.entries.size)
        val hemen = p.otomasyonHemenAl()
        for (k in Kademe.entries) {
            val aralik = if (p.etkinMi(k, hibritMi, arastirma)) p.aralik(k, kip, camEkrani, nobet, kameraDurumu, parkBaglantisi, kapali) else null
            // sonOkuma is kept, so a tier that is re-enabled is read at once but can still use its
            // old read time later.
            if (aralik == null) { sonraki.remove(k); sonAralik.remove(k); continue }

            var vade = sonraki[k]
            if (k == Kademe.OTOMASYON && hemen) vade = simdi
            val sonA = sonAralik[k]
            if (vade != null && sonA != null && aralik < sonA) {
                // When the interval shrinks, the due time is pulled in: last read 20_000, due
                // 25_000, new interval 1_000 gives 21_000.
                vade = minOf(vade, (sonOkuma[k] ?: simdi) + aralik)
            }
            sonAralik[k] = aralik
            // With a 500 ms base, a tier due at 10_200 is read at 10_000 because 10_250 is not
            // before 10_200.
            if (vade != null && simdi + taban / 2 < vade) {
                sonraki[k] = vade
                continue
            }

            donen += k
            sonOkuma[k] = simdi
            val kayan = (vade ?: simdi) + aralik
            // A due time that fell a whole interval behind restarts from now: due 3_000, interval
            // 1_000, now 10_000 gives 11_000, not 4_000.
            sonraki[k] = if (kayan <= simdi) simdi + aralik else kayan
        }
        return donen
    }
}
