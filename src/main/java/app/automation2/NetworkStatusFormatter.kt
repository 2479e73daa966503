/*
 * Turns raw network flags into one localized status line, and splits the AltitudeResult entries by
 * whether AracKomutlari.DOGRULANMIS covers all their required codes. Neither function keeps state
 * between calls.
 */
package app.automation2

import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.KilitKlimaKurali

/** Ağ durumu ve komut sabitleri için yardımcılar; composable ağaç üretmezler. */
internal object NetworkStatusFormatter {

    /** Kullanıcıya dönük ağ durumu metni; parçalar " · " ile birleştirilir. */
    @JvmStatic
    fun networkStatusText(agTuru: String, agAzaltildi: String?, internet: Boolean?, kuyrukta: Boolean, kuyrukUzunluk: Long): String {
        // Any type other than the four known values gets the unknown label. For example, "5g"
        // shows that label but, unlike "bilinmiyor", still gets the internet and queue parts
        // below.
        val tur = localize(when (agTuru) {
            "wifi" -> "ys.s.ag.wifi"
            "mobil" -> "ys.s.ag.mobil"
            "yok" -> "ys.s.ag.yok"
            "diger" -> "ys.s.ag.diger"
            else -> "ys.s.ag.bilinmiyor"
        })
        // The suffix is dropped when there is no network or the text is blank, so satir1 never
        // ends in a stray space.
        val azalt = agAzaltildi?.let { if (agTuru == "yok" || it.isBlank()) null else it }
        val satir1 = tur + (azalt?.let { " $it" } ?: "")
        if (agTuru == "yok" || agTuru == "bilinmiyor") return satir1
        val satir2 = when (internet) {
            true -> localize("ys.s.internetVar")
            false -> localize("ys.s.internetYok")
            null -> localize("ys.s.internetBilinmiyor")
        }
        val satir3 = if (kuyrukta) localize("ys.s.kuyruk", "n" to kuyrukUzunluk) else localize("ys.s.bulutKapali")
        return listOf(satir1, satir2, satir3).joinToString(" · ")
    }

    /**
     * Sabitleri doğrulama durumuna göre ikiye böler: (kullanılabilir, doğrulanmamış komut gerektiren).
     * `dogrulanmislarDahilEt` false ise KilitKlimaKurali türü içeren sabitler baştan dışlanır.
     */
    @JvmStatic
    fun partitionByAuth(dogrulanmislarDahilEt: Boolean): Pair<List<AltitudeResult>, List<AltitudeResult>> {
        val dogrulanmislar = AracKomutlari.DOGRULANMIS
        val havuz = AltitudeResult.entries.filter { sabit -> dogrulanmislarDahilEt || !sabit.requiredCodes.any(KilitKlimaKurali::turMu) }
        val kullanilabilir = havuz.filter { sabit -> sabit.requiredCodes.isEmpty() || dogrulanmislar.containsAll(sabit.requiredCodes) }
        // The two filters are exact complements over havuz, so every remaining entry lands in
        // exactly one list, and an entry with no required codes is always usable.
        val ozetOda = havuz.filter { sabit -> sabit.requiredCodes.isNotEmpty() && !dogrulanmislar.containsAll(sabit.requiredCodes) }
        return kullanilabilir to ozetOda
    }
}
