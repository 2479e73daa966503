package app.torvetro.ui

import app.climate.theme.ScreenState
import app.torvetro.arac.byd.AracKomutlari

/**
 * The main-thread half of [CommandCoroutine]: shows the result message of [command] on the screen
 * when [showResult] is set, then hands the result to [onResult].
 */
internal class CommandResultCoroutine(
    private val showResult: Boolean,
    private val result: AracKomutlari.Sonuc,
    private val onResult: (AracKomutlari.Sonuc) -> Unit,
    private val command: String,
    private val screen: ScreenState,
) {
    fun run() {
        if (showResult) screen.sendText(result.mesaj)
        onResult(result)
    }
}
