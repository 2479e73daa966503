/*
 * Gates a command on consent, runs it, then may downgrade its result based on the stored stage and
 * end time.
 */
package app.torvetro.arac.byd

import android.content.Context
import app.consent.SafeUsageConsent

/**
 * Komutu yürütür ve sonucu günlüğe yazar. Durdurma komutları dışındakiler
 * güvenli kullanım onayı olmadan reddedilir.
 */
internal suspend fun yerelKontrolUygula(
    context: Context,
    tur: String,
    deger: Int?,
    kaynak: String,
): AracKomutlari.Sonuc {
    // Stop commands skip the consent check, so a missing consent never blocks them.
    if (tur !in listOf("klimaKapat", "camlariDurdur", "bagajDurdur", "otomasyonDurdur") && !SafeUsageConsent.isAccepted(context)) {
        val sonuc = AracKomutlari.Sonuc("reddedildi", "Güvenli kullanım koşullarını kurulum ekranından kabul edin.")
        AracKomutlari.gunluk(context, tur, deger, kaynak, sonuc.mesaj, sonuc.durum); return sonuc
    }
    var sonuc = YerelKontrol.yurut(context, tur, deger, kaynak)
    val p = YerelKontrol.depo(context)
    // Example: stage "sahip" with no bitis stored reads 0, which has already passed, so a
    // "basarili" result becomes "dogrulanamadi" with the note appended.
    if (p.getString("asama", "") == "sahip" && p.getLong("bitis", 0L) <= System.currentTimeMillis() &&
        sonuc.durum == "basarili"
    ) {
        sonuc = sonuc.copy(
            durum = "dogrulanamadi",
            mesaj = "${sonuc.mesaj} Gücün otomatik kapanışı henüz doğrulanamadı; yerel denetim sürüyor.",
        )
    }
    return sonuc
}
