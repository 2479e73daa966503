/*
 * Sends periodic telemetry reports built from the cached car snapshot and the latest filtered GPS
 * fix, and publishes the outcome through stateFlow. runReportLoop rereads settings and the
 * snapshot on each pass. It checks the blocking conditions, turns GPS listening on or off through
 * setLocationUpdates, and then picks one of two send paths: a fixed interval while driving or
 * charging, or a sparse SOC-driven send while parked. buildReport turns a snapshot into a
 * ReportPayload. TelemetryPayload serializes it and sends it on the IO dispatcher. reportOnce
 * performs one send outside the loop but updates the same status and sent counter.
 */
package app.tracker

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import app.actions.WifiTracker
import app.sync.LatestFixHolder
import app.trip.CarSnapshot
import app.trip.GearboxMode
import app.trip.ReadingCache
import app.torvetro.ui2.VehicleUiHelpers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.invoke
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * Konum bazlı telemetri raporlayıcı. Döngü ayarlardaki moda, anahtar/jeton
 * durumuna ve araç verisine göre rapor gönderir; durumu [stateFlow]'a yansıtır.
 */
object LocationReporter {

    /**
     * Immutable status value; the loop mostly replaces it through copy() so that only the code
     * changes while the last send time, HTTP status and count survive.
     */
    data class StatusSnapshot(
        val lastSentMs: Long,
        /** gonderiliyor, hata, bekliyor, kapali, anahtarYok, jetonYok,
         *  agYok, kapaliSeyrek */
        val code: String,
        val lastHttpStatus: Int,
        val totalSent: Int,
    )
    {
        // The names the upload panel reads.
        val state: String get() = code
        val lastSentAt: Long get() = lastSentMs
        val httpCode: Int get() = lastHttpStatus
        val sentCount: Int get() = totalSent
    }

    /**
     * Starts as "kapali" with zero counters; totalSent grows only on successful sends, from both
     * reportOnce and the loop.
     */
    val stateFlow: MutableStateFlow<StatusSnapshot> = MutableStateFlow(StatusSnapshot(0, "kapali", 0, 0))
    val sessionFlow: MutableStateFlow<TelemetrySnapshot?> = MutableStateFlow(null)

    /**
     * Volatile so a write from another thread is seen by buildReport; cleared to null when updates
     * stop so an earlier session's fix is not reused.
     */
    @Volatile
    var lastLocation: Location? = null

    val locationListener = LocationUpdater()

    /**
     * Prevents registering the listener twice; it becomes true only after requestLocationUpdates
     * returns without throwing.
     */
    var listening = false

    /** Gönderim anahtarı tanımlı mı. */
    fun hasKey(): Boolean = API_KEY.isNotBlank()

    // GPS güncellemelerini açar/kapatır; konum izni yoksa açmaz.
    fun setLocationUpdates(context: Context, enable: Boolean) {
        // Without a LocationManager the call does nothing and listening keeps its value.
        val manager = context.getSystemService(LocationManager::class.java) ?: return
        if (!enable) {
            if (listening) {
                // A failing removeUpdates is ignored, and the flag and cached fix are reset
                // anyway.
                runCatching { manager.removeUpdates(locationListener) }
                listening = false
                lastLocation = null
            }
            return
        }
        // Without fine-location permission it returns with listening still false, so a later call
        // retries the registration.
        if (listening ||
            context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED
        ) return
        runCatching {
            // Requests GPS fixes at most every 5 s or 5 m of movement, with callbacks delivered on
            // the main looper.
            manager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER, 5_000L, 5f, locationListener, Looper.getMainLooper(),
            )
            listening = true
        }
    }

    /**
     * CarSnapshot'tan bir ReportPayload üretir. `lastLocation` GPS
     * koordinatlarını taşıyor; 30 sn'den eski veya doğruluğu 200 m'den
     * zayıf olanları buradan süzer.
     */
    fun buildReport(car: CarSnapshot, nowMs: Long, idle: Boolean): ReportPayload {
        val carCharging = car.isChargingPowerActive
        val carParked = idle || car.gearboxAutoMode == GearboxMode.P
        // A fix is kept only if its age is 0–30 s and its accuracy is 0–200 m. For example, a fix
        // 10 s old at 50 m is used, while one 31 s old is dropped. A fix stamped after nowMs has a
        // negative age and is dropped too.
        val fix = lastLocation?.takeIf {
            val age = nowMs - it.time
            age in 0..STALE_LOCATION_MS &&
                it.hasAccuracy() &&
                it.accuracy in 0f..MAX_ACCURACY_METERS
        }
        // Güç: şarjda şarj gücü eksi işaretle, değilse motor gücü.
        val powerKw = if (carCharging) car.chargingPower?.let { -it.toDouble() } else {
            car.readValue("engine.getEnginePower")
        }
        // The timestamp is in whole seconds, so nowMs 123_456 becomes 123. Altitude is looked up
        // only when a GPS fix passed the filter, and fast charging is true only when the charge
        // status text is exactly "DC".
        return ReportPayload(
            timestamp = nowMs / 1000L,
            batterySoc = car.readValue("statistic.getElecPercentageValue"),
            speedKmh = car.readValue("speed.getCurrentSpeed"),
            powerKw = powerKw,
            lat = fix?.latitude,
            lon = fix?.longitude,
            altitudeM = if (fix != null) LatestFixHolder.altitudeAt(nowMs) else null,
            isCharging = carCharging,
            isFastCharging = VehicleUiHelpers.formatChargeStatus(car) == "DC",
            isParked = carParked,
            batteryTempMax = car.highestBatteryTemp(),
            ambientTemp = car.outsideTemp(),
            odometerKm = car.readValue("statistic.getTotalMileageValue"),
            rangeKm = car.electricRange(),
            batteryHealth = car.readValue("STATISTIC_BATTERY_HEALTHY_INDEX"),
        )
    }

    /**
     * Tek seferlik telemetri gönderimi — önbellek boşsa, anahtar ya da
     * geçerli jeton yoksa ya da rapor oluşturulamazsa false döner.
     */
    suspend fun reportOnce(context: Context): Boolean {
        // These early exits leave stateFlow untouched; the status changes only after an actual
        // send attempt.
        val car = ReadingCache.snapshotView.value ?: return false
        val settings = SettingsStore(context).loadSettings()
        if (!hasKey() || !settings.isTokenValid) return false
        // idle is false here, so the parked flag depends only on gear P.
        val payload = TelemetryPayload.toJson(buildReport(car, System.currentTimeMillis(), idle = false)) ?: return false
        val result = Dispatchers.IO {
            TelemetryPayload.send(settings.token, payload)
        }
        val (httpStatus, success) = result
        stateFlow.value = StatusSnapshot(
            lastSentMs = System.currentTimeMillis(),
            code = if (success) "gonderiliyor" else "hata",
            lastHttpStatus = httpStatus,
            totalSent = stateFlow.value.totalSent + if (success) 1 else 0,
        )
        return success
    }

    /**
     * Runs until the coroutine is cancelled; every pass ends in a delay, a continue or a send. The
     * finally block stops GPS however the loop exits, including on cancellation.
     */
    suspend fun runReportLoop(context: Context) {
        val appContext = context.applicationContext
        val settingsStore = SettingsStore(appContext)
        // Starting at 0 means the first eligible pass sends at once, because now minus 0 exceeds
        // any interval.
        var lastSendMs = 0L
        var birSeenFullOn = false
        // Üç ve üzeri ardışık hatada gönderim aralığı 3 ile çarpılır.
        var consecutiveFailures = 0
        // Son başarılı gönderimdeki batarya yüzdesi (park halinde seyreltme için).
        var lastReportedSoc: Double? = null
        try {
            while (coroutineContext.isActive) {
                val settings = settingsStore.loadSettings()
                val car = ReadingCache.snapshotView.value
                // The checks are ordered: mode off, then missing key, invalid token, then no
                // snapshot. Each case stops GPS, publishes only the code and retries after 2 s.
                var blocked: String? = when {
                    settings.chargeMode == ChargeMode.KAPALI -> "kapali"
                    !hasKey() -> "anahtarYok"
                    !settings.isTokenValid -> "jetonYok"
                    car == null -> "bekliyor"
                    else -> null
                }
                if (blocked != null) {
                    setLocationUpdates(appContext, false)
                    stateFlow.value = stateFlow.value.copy(code = blocked)
                    delay(2000); continue
                }
                // Power level exactly 2 gives true; a null reading counts as false.
                val bux = car!!.readValue("bodywork.getPowerLevel")?.toInt() == 2
                // BIR (tek atış): güç seviyesi 2 görüldükten sonra düşünce
                // mod KAPALI'ya alınır.
                if (settings.chargeMode == ChargeMode.BIR) {
                    if (bux) {
                        birSeenFullOn = true
                    } else if (birSeenFullOn) {
                        // Once level 2 has been seen and then drops, the mode is saved as KAPALI,
                        // and the next pass blocks as "kapali". A failed save is ignored, and the
                        // flag is reset so level 2 must be seen again.
                        runCatching { settingsStore.setChargeMode(ChargeMode.KAPALI) }
                        birSeenFullOn = false
                        continue
                    }
                } else {
                    birSeenFullOn = false
                }
                // Güç seviyesi 2 değil ve şarj gücü yoksa araç park sayılır;
                // park halinde yalnız HER modunda rapor sürer.
                val parked = !bux && !car.isChargingPowerActive
                if (parked && settings.chargeMode != ChargeMode.HER) {
                    setLocationUpdates(appContext, false)
                    stateFlow.value = stateFlow.value.copy(code = "bekliyor")
                    delay(1_000)
                    continue
                }
                // GPS runs only when not parked, so parked reports in HER mode carry no
                // coordinates.
                setLocationUpdates(appContext, !parked)
                // Ağ yoksa rapor gönderilmez.
                if (WifiTracker.stateCollector.value.internetConnected != true) {
                    stateFlow.value = stateFlow.value.copy(code = "agYok")
                    delay(2000)
                    continue
                }
                val now = System.currentTimeMillis()
                if (parked) {
                    // Park halinde seyrek gönderim: SOC geçerli ve taze olmalı,
                    // son gönderimden en az 60 sn geçmeli; 15 dk dolmadan SOC
                    // değişimi 0.5'in altındaysa beklenir.
                    val soc = car.readValue("statistic.getElecPercentageValue")
                    val socAt = car.measureTimes["statistic.getElecPercentageValue"]
                    val elapsed = now - lastSendMs
                    // Example with lastReportedSoc 80.0: after 120 s a SOC of 80.3 differs by 0.3,
                    // so the loop waits, while 80.5 sends. Past 900 s it sends regardless of
                    // change. A null lastReportedSoc skips the change test.
                    if (soc == null || soc !in 0.0..100.0 || socAt == null ||
                        now - socAt > STALE_SOC_MS ||
                        elapsed < KAPALI_MIN_INTERVAL_MS ||
                        (elapsed < OFFLINE_RETRY_MS &&
                            lastReportedSoc != null &&
                            !(kotlin.math.abs(soc - lastReportedSoc) >= 0.5))
                    ) {
                        // A previous "hata" stays visible instead of being overwritten by the
                        // waiting code.
                        if (stateFlow.value.code != "hata") {
                            stateFlow.value = stateFlow.value.copy(code = "kapaliSeyrek")
                        }
                        delay(KAPALI_SLEEP_MS)
                        continue
                    }
                } else {
                    // An interval of 30 s gives 30_000 ms; from the third consecutive failure on,
                    // it becomes 90_000 ms.
                    val interval = settings.intervalSeconds * 1000L
                    val multiplier = if (consecutiveFailures >= 3) 3 else 1
                    if (now - lastSendMs < interval * multiplier) {
                        delay(UNCONSTRAINED_SLEEP_MS); continue
                    }
                }
                val payload = TelemetryPayload.toJson(
                    buildReport(car, now, idle = parked)
                )
                if (payload == null) {
                    // Rapor oluşturulamadı: bu tur atlanır.
                    stateFlow.value = stateFlow.value.copy(code = "bekliyor")
                    // Serialization failure is spaced like a send, so the next attempt waits a
                    // full interval; the failure count is unchanged.
                    lastSendMs = now
                    continue
                }
                val (httpStatus, success) = Dispatchers.IO {
                    TelemetryPayload.send(settings.token, payload)
                }
                if (success) {
                    consecutiveFailures = 0
                    // Stores the SOC as read now; if it is null, the next parked pass skips the
                    // change test.
                    lastReportedSoc = car.readValue("statistic.getElecPercentageValue")
                } else {
                    consecutiveFailures += 1
                }
                stateFlow.value = StatusSnapshot(
                    lastSentMs = now,
                    code = if (success) "gonderiliyor" else "hata",
                    lastHttpStatus = httpStatus,
                    totalSent = stateFlow.value.totalSent + if (success) 1 else 0,
                )
                // Set on failure as well, so retries are spaced by the interval, tripled after
                // three failures.
                lastSendMs = now
            }
            return
        } finally {
            // Döngü bittiğinde konum güncellemeleri kapatılır.
            setLocationUpdates(appContext, false)
        }
    }

    private const val API_KEY = "YOUR_API_KEY"

    private const val STALE_LOCATION_MS = 30_000L
    private const val MAX_ACCURACY_METERS = 200f

    // Park halindeki seyrek gönderimin sınırları.
    private const val STALE_SOC_MS = 300_000L
    /**
     * Parked reports are at least 60 s apart.
     */
    private const val KAPALI_MIN_INTERVAL_MS = 60_000L
    /**
     * After 15 min parked, a report goes out even with an unchanged SOC.
     */
    private const val OFFLINE_RETRY_MS = 900_000L
    /**
     * Poll pause while a parked send is held back.
     */
    private const val KAPALI_SLEEP_MS = 1_000L

    /**
     * Poll pause while waiting for the active interval to elapse.
     */
    private const val UNCONSTRAINED_SLEEP_MS = 1_000L
}
