package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.Pm25Komutlari
import app.torvetro.arac.byd.Pm25Kurali

/**
 * Sends one purifier setting from the PM2.5 panel (its own source name, [Pm25Kurali.KAYNAK]).
 * A result other than "basarili" is thrown with its message, which the panel shows.
 */
suspend fun Pm25Komutlari.ayarla(c: Context, tur: String, deger: Int) {
    val sonuc = komut(c, tur, deger, Pm25Kurali.KAYNAK)
    if (sonuc.durum != "basarili") throw IllegalStateException(sonuc.mesaj)
}
