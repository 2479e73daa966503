package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.Dilink5Komutlari
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** One failed command does not cancel the others (as app.commands' command scope). */
private val requestScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Sends the vehicle command [action] with [value] from a screen, as app.commands.sendCommand does: a platform block is
 * shown and nothing is sent; otherwise the "sending" text, then the command on the application context. Its result
 * message is shown on [state] and the result is handed to [onResult] (on the main thread, by [sendCommand]).
 */
fun sendSeatSaveRequest(context: Context, state: ScreenState, action: String, value: Int?, onResult: (AracKomutlari.Sonuc) -> Any?) {
    val appContext = context.applicationContext
    val engel = Dilink5Komutlari.platformEngeli(action, value)
    if (engel != null) {
        state.sendText(engel)
        return
    }
    state.sendText(localize("yko.gonderiliyor"))
    requestScope.launch {
        sendCommand(appContext, action, value, state) { sonuc ->
            state.sendText(sonuc.mesaj)
            onResult(sonuc)
        }
    }
}

/** The same, with the result as success ("basarili") and its message. */
fun sendSeatSaveRequest(context: Context, state: ScreenState, action: String, value: Int?, onResult: (Boolean, String) -> Unit) =
    sendSeatSaveRequest(context, state, action, value) { sonuc: AracKomutlari.Sonuc -> onResult(sonuc.durum == "basarili", sonuc.mesaj) }
