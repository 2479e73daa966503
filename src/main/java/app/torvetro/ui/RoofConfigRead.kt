package app.torvetro.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import app.torvetro.arac.byd.Dilink5Yukleyici
import app.torvetro.arac.byd.TavanKomutlari

/**
 * Reads the roof configuration and opening percentages again (the roof card's first read), through
 * the Dilink 5 body service on those cars, else through the body device; the read state is
 * published in [TavanKomutlari.durum] and returned.
 */
suspend fun c5RecoveryReadRoof(context: Context): TavanKomutlari.Durum =
    if (Dilink5Yukleyici.dilink5Mi) Dilink5Komutlari.tavanOku(context) else AracKomutlari.tavanOku(context)
