package app.settings

import android.content.Context
import app.climate.theme.ScreenState
import app.input.localize
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.ui.sendSeatSaveRequest

/** What the settings rows do: store the connection mode, send a vehicle setting. */
object SettingsActions {
    /** Stores the connection [mode] ("baglantiModu" in the app's preferences) and says so on [screen]. */
    fun applyMode(context: Context, screen: ScreenState, mode: Int) {
        context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .edit().putInt("baglantiModu", mode).apply()
        screen.sendText(localize("dc.uygulandi"))
    }

    /** Sends the vehicle setting [key] with [value] from [screen]; the result's message is shown and [onResult] gets it. */
    fun sendSetting(context: Context, screen: ScreenState, key: String, value: Int, onResult: (AracKomutlari.Sonuc) -> Any?) =
        sendSeatSaveRequest(context, screen, key, value, onResult)
}
