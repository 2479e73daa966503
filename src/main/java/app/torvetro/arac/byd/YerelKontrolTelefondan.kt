package app.torvetro.arac.byd

import android.content.Context

/** Telefondan gelen komutu "telefon" kaynağıyla yerel kontrole iletir. */
internal suspend fun yerelKontrolTelefondan(
    context: Context,
    tur: String,
    deger: Int?,
): AracKomutlari.Sonuc = YerelKontrol.uygula(context, tur, deger, "telefon")
