/*
 * Applies a shortcut's target and value through AracKomutlari with the "altCubuk" source and
 * publishes the result message to ClimateShortcuts.messageState whatever the outcome. It returns
 * true only when the status is "basarili".
 */
package app.climate.ui

import android.content.Context
import app.torvetro.arac.byd.AracKomutlari

suspend fun sendAltCubukCommand(context: Context, command: Shortcut): Boolean {
    val sonuc = AracKomutlari.uygula(context, command.target, command.value, "altCubuk")
    ClimateShortcuts.messageState.value = sonuc.mesaj
    return sonuc.durum == "basarili"
}
