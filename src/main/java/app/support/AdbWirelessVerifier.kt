package app.support

import android.os.DeadObjectException
import android.provider.Settings
import kotlinx.coroutines.delay

/**
 * The vendor side of the ADB readiness check: what the head unit's settings service
 * ([SettingsAdapter]) says about ADB. Results are the check's status words ("hazir", ...).
 */
object AdbWirelessVerifier {
    /** How many times [verifyWithRetry] asks. */
    private const val DENEME_SAYISI = 4

    /** The pause between two attempts of [verifyWithRetry]. */
    private const val DENEME_ARASI_MS = 1_500L

    /** ADB-related settings counted by [countMatchingSettings]. */
    private val ADB_AYARLARI = listOf(
        Settings.Global.ADB_ENABLED,
        "adb_wifi_enabled",
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
    )

    /**
     * The vendor service's ADB setting: "hazir" when it is on, "kapali" when off,
     * "bilinmiyor" when the service has no value.
     */
    fun verifySettings(settings: SettingsAdapter): String =
        when (settings.getInt(Settings.Global.ADB_ENABLED, -1)) {
            1 -> "hazir"
            0 -> "kapali"
            else -> "bilinmiyor"
        }

    /**
     * Runs [dene] until [tamam] accepts its result, at most [DENEME_SAYISI] times with a pause
     * between; returns the last result. A service that dies in between ends it with
     * DeadObjectException.
     */
    suspend fun verifyWithRetry(settings: SettingsAdapter, dene: suspend () -> String, tamam: (String) -> Boolean): String {
        var sonuc = dene()
        var kalan = DENEME_SAYISI - 1
        while (!tamam(sonuc) && kalan > 0) {
            delay(DENEME_ARASI_MS)
            if (!settings.binder.isBinderAlive) throw DeadObjectException()
            sonuc = dene()
            kalan--
        }
        return sonuc
    }

    /** How many of the ADB-related settings ([ADB_AYARLARI]) the vendor service reports as on. */
    fun countMatchingSettings(settings: SettingsAdapter): Int =
        ADB_AYARLARI.count { settings.getInt(it, -1) == 1 }
}
