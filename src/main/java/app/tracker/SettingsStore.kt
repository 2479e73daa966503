package app.tracker

import android.content.Context
import android.content.SharedPreferences

/** ABRP ayarlarını "abrp" tercihlerinde tutar. */
class SettingsStore(context: Context) {
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("abrp", Context.MODE_PRIVATE)

    @Synchronized
    fun loadSettings(): SharingSettings = SharingSettings(
        token = prefs.getString("jeton", "").orEmpty(),
        chargeMode = ChargeMode.entries.firstOrNull { it.name == prefs.getString("mod", null) } ?: ChargeMode.KAPALI,
        intervalSeconds = prefs.getInt("aralikSn", TelemetryPayload.INTERVAL_OPTIONS.first()),
    )

    @Synchronized
    fun saveToken(token: String) {
        check(prefs.edit().putString("jeton", token.trim()).commit())
    }

    @Synchronized
    fun setChargeMode(mode: ChargeMode) {
        check(prefs.edit().putString("mod", mode.name).commit())
    }

    /** The send interval (s) that loadSettings reads back as intervalSeconds. */
    @Synchronized
    fun setIntervalSeconds(seconds: Int) {
        check(prefs.edit().putInt("aralikSn", seconds).commit())
    }
}
