package app.trip

import android.content.Context
import app.profile.MultiHolder
import app.recording.ContentLocal
import app.recording.DashcamManager
import app.rssi.observer.BluetoothMonitor
import app.sync.CloudSync
import app.sync.ConnectionMode
import app.sync.NetworkMonitor
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui2.parseSession
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import org.json.JSONObject

// DataCollector's park-session loop, kept apart from its pure helpers (sun times, group windows,
// code finders) so those build without the sentry, dashcam, gauge and cloud classes.

/** Araç okumalarından ve uygulama durumundan bir park örneği oluşturur. */
fun DataCollector.Companion.buildSnapshot(okuyucu: AracOkuyucu): ParkingSample {
    val powerLevel = readMetric(okuyucu, "bodywork.getPowerLevel")?.toInt()
    val gearRaw = readMetric(okuyucu, "gearbox.getGearboxAutoModeType")?.toInt()
    val gear = findGearMode(gearRaw)
    val speed = readMetric(okuyucu, "speed.getCurrentSpeed")
    // Readings outside their plausible range are dropped to null rather than clamped.
    val elecPercent = readMetric(okuyucu, "statistic.getElecPercentageValue")?.takeIf { it in 0.0..100.0 }
    val remainPower = readMetric(okuyucu, "power.getBatteryRemainPowerEV")?.takeIf { it > 0.0 && it <= 200.0 }
    // Gun states 2, 3 and 4 count as charging. The value is null when unreadable.
    val charging = readMetric(okuyucu, "charging.getChargingGunState")?.let { it >= 2 && it < 5 }
    // Her bit bir uygulama ya da araç durumunu işaretler.
    val flags = run {
        var f = 0
        if (ContentLocal.detectionState.value.enabled) f = f or 0x1
        if (DashcamManager.defaultSettingsFlow.value.conditionCode and 0x2 != 0) f = f or 0x2
        if (GaugeAssistController.helperStateFlow.value.connected) f = f or 0x4
        if (BluetoothMonitor.observationEnabled) f = f or 0x8
        if (readMetric(okuyucu, "ac.getAcStartState") == 1.0) f = f or 0x10
        // If the network state cannot be read, the bit is left off.
        val cloudOn = runCatching {
            when (NetworkMonitor.currentState()) {
                ConnectionMode.CANLI -> true
                else -> false
            }
        }.getOrDefault(false)
        if (cloudOn) f = f or 0x40
        f
    }
    return ParkingSample(System.currentTimeMillis(), powerLevel, gear, speed, elecPercent, remainPower, charging, flags)
}

/**
 * Her 20 sn'de bir araçtan örnek alır, park oturumunu günceller, biten oturumları
 * buluta ve enerji özetine iletir ve oturum durumunu kaydeder.
 */
suspend fun DataCollector.collectAndSave(context: Context): Unit = with(DataCollector) {
    val appContext = context.applicationContext
    val vc = MultiHolder(6, false)
    val prefs = appContext.getSharedPreferences("park_oturumu", 0)
    // A missing or unparsable saved session starts the collector with no session.
    vc.value = runCatching { JSONObject(prefs.getString("ara", "") ?: "").parseSession() }.getOrNull()
    val okuyucu = AracOkuyucu(appContext)
    while (coroutineContext.isActive) {
        try {
            val snapshot = buildSnapshot(okuyucu)
            val finished = vc.mergeSession(snapshot)
            if (finished != null) {
                val json = finished.toJson()
                // Upload only happens when CloudSync is set up and the "acik" preference is
                // on.
                if (CloudSync.initialized && CloudSync.p.getBoolean("acik", false)) {
                    CloudSync.send("park", json)
                }
                // Energy summary failures are swallowed so the session is still saved below.
                // recordTrip runs under the store's lock.
                runCatching {
                    EnergySummaryStore.load(appContext)
                    synchronized(EnergySummaryStore) {
                        EnergySummaryStore.recordTrip(appContext, finished)
                    }
                }
            }
            (vc.value as ParkSession?)?.let { prefs.edit().putString("ara", it.toJson().toString()).apply() }
        } catch (e: Throwable) {
            // Bir hata toplayıcıyı durdurmamalı.
        }
        // Outside the try, so cancellation during the wait ends the loop.
        delay(20_000L)
    }
}
