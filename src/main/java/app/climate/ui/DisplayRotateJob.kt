/*
 * Sends one vehicle command, publishes its message to the shared shortcut message state and
 * reports the result as a Boolean.
 */
package app.climate.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari

class DisplayRotateJob(val context: Context) {

    suspend fun run(): Boolean {
        val sonuc = AracKomutlari.uygula(context, "ekranDondur", null, "altCubuk")
        ClimateShortcuts.messageState.value = sonuc.mesaj
        // Either of two status strings counts as success; any other status yields false.
        return sonuc.durum == "basarili" || sonuc.durum == "dogrulanamadi"
    }
}
