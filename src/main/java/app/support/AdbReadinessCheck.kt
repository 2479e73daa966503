package app.support

import android.content.Context
import android.provider.Settings
import app.climate.ui.SemanticsLambda2
import app.recording.AppScreenFunctions
import app.telemetry.RecognitionUploader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * ADB hazırlığını ayar servisi köprüsü üzerinden denetler ve sonucu yardımcı olayı olarak bildirir.
 * Köprü her yolda kapatılır.
 */
suspend fun adbReadinessCheck(
    p: SemanticsLambda2,
    c: Context,
    rebootResult: Boolean,
    classicAdbRequired: Boolean,
): String {
    p(ChannelCloser.OEM)
    val aospFingerprintNow = KareTask.readAdbEnabled(c)
    val wifiFlag = KareTask.readGlobalInt(c, "adb_wifi_enabled")

    var sonuc = "servisYok"
    val app = c.applicationContext
    val ts = KadranBridgeState(
        app,
        "com.ts.appservice.settings",
        "com.ts.appservice.settings.SettingsService",
        "com.ts.lib.settings.ISettingsAdapterService",
    )
    try {
        val settings = try {
            // Waits at most 3 seconds for the binder; a timeout yields null and sonuc stays
            // "servisYok".
            withTimeoutOrNull(3_000) { ts.awaitBinder() }?.let { AppScreenFunctions.toSettingsAdapter(it) }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never reported as "servisHata"; the other handlers
            // below do the same.
            throw e
        } catch (e: SecurityException) {
            sonuc = "yetki"
            null
        } catch (e: Exception) {
            sonuc = "servisHata"
            null
        }
        if (settings != null) {
            try {
                sonuc = AdbWirelessVerifier.verifySettings(settings)
                // After a reboot, a first "hazir" is only accepted once confirmed with retries.
                if (rebootResult && sonuc == "hazir") {
                    sonuc = AdbWirelessVerifier.verifyWithRetry(
                        settings,
                        { AdbWirelessVerifier.verifySettings(settings) },
                        { it == "hazir" },
                    )
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: SecurityException) {
                sonuc = "yetki"
            } catch (e: Exception) {
                sonuc = "servisHata"
            }
        }
        p(ChannelCloser.ANDROID)
        val vendorFingerprintNow = KareTask.runProbe(
            1,
            { KareTask.readAdbEnabled(c) },
            { KareTask.readAdbEnabled(c) },
            { it == 1 },
        )
        if (classicAdbRequired) p(ChannelCloser.KLASIK)
        // -1 marks that the classic probe was skipped; the classic downgrade below only applies
        // when it ran.
        val adbEnabledNow = if (!classicAdbRequired) -1
        else KareTask.runProbe(
            0,
            { KareTask.readGlobalInt(c, "adb_wifi_enabled") },
            { KareTask.readGlobalInt(c, "adb_wifi_enabled") },
            { it == 0 },
        )
        // In classic mode this result replaces any earlier one, including "yetki" or "servisHata".
        if (classicAdbRequired && settings != null) {
            p(ChannelCloser.YENILE)
            sonuc = try {
                AdbWirelessVerifier.verifyWithRetry(
                    settings,
                    { AdbWirelessVerifier.verifySettings(settings) },
                    { it == "hazir" },
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: SecurityException) {
                "yetki"
            } catch (e: Exception) {
                "servisHata"
            }
        } else if (!classicAdbRequired && !rebootResult) {
            // Only waits when neither retry path has already spent time before the after-reads.
            delay(4000)
        }
        val aospFingerprintAfter = KareTask.readAdbEnabled(c)
        val aospWifiAfter = KareTask.readGlobalInt(c, "adb_wifi_enabled")
        val developmentAfter = if (settings != null) {
            // A failure while counting is logged as -1 instead of aborting the event.
            runCatching { AdbWirelessVerifier.countMatchingSettings(settings) }.getOrDefault(-1)
        } else -1
        val usbAfter = KareTask.readGlobalInt(c, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)
        val provisionedAfter = KareTask.readGlobalInt(c, Settings.Global.DEVICE_PROVISIONED)
        if (sonuc == "hazir" && aospFingerprintAfter == 0) sonuc = "androidKapali"
        // In classic mode, "hazir" also needs the probe result in 0..1 and adb_wifi_enabled now 0.
        if (sonuc == "hazir" && classicAdbRequired &&
            (adbEnabledNow < 0 || adbEnabledNow >= 2 || aospWifiAfter != 0)
        ) sonuc = "klasikDogrulanamadi"
        RecognitionUploader.postEvent("yardimci.adbHazirlik", "yardimci", if (sonuc == "hazir") "bilgi" else "uyari", hash = sonuc, zarfMesaj = "d=5 a0=$aospFingerprintNow a1=$aospFingerprintAfter o=$vendorFingerprintNow " +
                "w=$wifiFlag r=${when { classicAdbRequired -> 1; rebootResult -> 2; else -> 0 }} " +
                "t=$adbEnabledNow w1=$aospWifiAfter p=$developmentAfter g=$usbAfter v=$provisionedAfter", supportCode = !rebootResult, pin = if (classicAdbRequired) 0L else 30_000L)
        return sonuc
    } finally {
        ts.close()
    }
}
