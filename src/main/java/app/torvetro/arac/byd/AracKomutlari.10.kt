package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import app.input.localize
import kotlinx.coroutines.delay

object AracKomutlari {

    /**
     * Tavanı / perdeyi hareket ettirir; tamamlanmasını bekleyip sonucu doğrular.
     */
    private suspend fun tavanKomutu(
        context: Context, tur: String, deger: Int, kaynak: String
    ): Sonuc {
        fun durumYaz(aktif: Boolean) {
            TavanKomutlari._durum.value = TavanKomutlari._durum.value.copy(aktif = aktif)
        }
        val o = aygitAl(context, "android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
            ?: return Sonuc("reddedildi", localize("tv.okunamadi")).also {
                gunluk(context, tur, deger, kaynak, "aygitYok", it.durum)
            }
        val config = aygitOku(o, "getMoonRoofConfig")
        // Only an explicit false rejects the command; a null result (config unreadable) still goes
        // ahead.
        if (TavanKomutlari.varMi(tur, config) == false) {
            val s = Sonuc(
                "reddedildi",
                localize(if (tur == "tavan") "tv.yok" else "tv.perdeYok")
            )
            ayarGunlugu(context, tur, deger, "config=$config yazilmadi", s); return s
        }
        val alan = TavanKomutlari.konumAlani(tur)
        val once = tavanKomutuKonum(o, alan)
        val donus = aygitCagir(o, "android.permission.BYDAUTO_BODYWORK_SET",
            TavanKomutlari.metot(tur), deger)
        // "!" içeren ya da negatif sayısal dönüş = ret → başarılı sayma.
        val donusSayi = donus.toIntOrNull()
        // For example, "-1" or any text with "!" counts as failure, while "0" or a non-numeric
        // reply without "!" counts as accepted.
        if (donus.contains("!") || (donusSayi != null && donusSayi < 0)) {
            val sBasarisiz = Sonuc("basarisiz", localize("ak.hata"))
            ayarGunlugu(context, tur, deger, "config=$config once=$once donus=$donus", sBasarisiz)
            return sBasarisiz
        }
        val sonuc = if (deger == 4) {
            // DURDUR (4): konum iki örnekte aynı okunursa durmuş sayılır.
            delay(800L)
            val b1 = tavanKomutuKonum(o, alan)
            delay(600L)
            val b2 = tavanKomutuKonum(o, alan)
            // A null reading never counts as stopped, even if both samples are null.
            val dur = b1 != null && b1 == b2
            val okunan = b2?.toString() ?: "—"
            val sStop = Sonuc(if (dur) "basarili" else "dogrulanamadi",
                localize("tv.durduruldu", Pair("yuzde", okunan)))
            ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$b2 donus=$donus", sStop)
            sStop
        } else if (deger == 5) {
            // HAVALANDIR (5): ham konum havalandırma aralığına girene kadar (en çok 8 sn) bekle.
            durumYaz(true)
            try {
                val t0 = SystemClock.elapsedRealtime()
                var ham = tavanKomutuHam(o, alan)
                // This checks the raw value, not the normalized one. The deadline is tested before
                // each 500 ms wait, so the last sample can land shortly after 8 s.
                while (!TavanKomutlari.aralikta(ham) && SystemClock.elapsedRealtime() - t0 < 8000L) {
                    delay(500L)
                    ham = tavanKomutuHam(o, alan)
                }
                val ok = TavanKomutlari.aralikta(ham)
                // A raw value outside 0..100 is shown as "—" rather than the number.
                val okunan = ham?.takeIf { it in 0..100 }?.toString() ?: "—"
                val sH = Sonuc(if (ok) "basarili" else "dogrulanamadi",
                    localize("tv.konum", Pair("yuzde", okunan)))
                ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$ham donus=$donus", sH)
                sH
            } finally { durumYaz(false) }
        } else {
            // Diğer komutlar: hedef konuma ulaşılana kadar (en çok 25 sn) bekle.
            durumYaz(true)
            // The finally block clears the active flag even if the coroutine is cancelled during a
            // delay.
            try {
                val t0 = SystemClock.elapsedRealtime()
                var okunan: Int? = once
                while (SystemClock.elapsedRealtime() - t0 < 25_000L) {
                    delay(500L)
                    okunan = tavanKomutuKonum(o, alan)
                    if (TavanKomutlari.hedefte(deger, okunan)) break
                }
                // This re-tests the last reading, so a timeout with the target reached on the
                // final sample still counts as success.
                val success = TavanKomutlari.hedefte(deger, okunan)
                val ok = if (success) "basarili" else "dogrulanamadi"
                val okunanText = okunan?.toString() ?: "—"
                val sEtki = Sonuc(ok, localize("tv.konum", Pair("yuzde", okunanText)))
                ayarGunlugu(context, tur, deger, "config=$config once=$once sonra=$okunan donus=$donus", sEtki)
                sEtki
            } finally { durumYaz(false) }
        }
        // Komut bittikten sonra güncel tavan durumunu oku; hata sonucu etkilemez.
        runCatching { tavanOku(context) }
        return sonuc
    }

    /** Ham konum değeri; aralık kontrolü için. */
    private fun tavanKomutuHam(o: Any, alan: Int): Int? =
        aygitOku(o, "getWindowOpenPercent", alan)

    /** Normalize edilmiş konum; hedef kontrolü ve mesajlar için. */
    private fun tavanKomutuKonum(o: Any, alan: Int): Int? =
        TavanKomutlari.konum(tavanKomutuHam(o, alan))

}
