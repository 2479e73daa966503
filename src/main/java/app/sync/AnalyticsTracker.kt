/*
 * Keeps GPS and network location updates registered according to the location setting,
 * fine-location permission and a three-level update mode. It stores the latest fixes and GNSS/NMEA
 * counters in volatile fields that the listeners and callers read. applySettings is the entry
 * point: it tears everything down when location is off or permission is missing, re-registers when
 * the mode changes, and attaches GNSS status and NMEA listeners through tazele. gpsSilenceMs feeds
 * both chooseLocation, which falls back to a network fix only after a minute of GPS silence, and
 * reportGpsSilence, which posts a warning and a later recovery event.
 */
package app.sync

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import app.core.CoreCallback
import app.automation.LocationCache
import app.automation.OtomasyonKonumu
import app.shared.AppVisibility
import app.shared.TrackerJob
import app.telemetry.RecognitionUploader
import app.trip.ReadingCache
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong

/**
 * GPS ve ağ konumu takipçisi.
 * Son oluşturulan örnek [instance] içinde tutulur.
 */
class AnalyticsTracker(private val context: Context) {

    private val locationManager = context.getSystemService(LocationManager::class.java)

    @Volatile var nmeaRegistered = false
    @Volatile var jobRunning = false
    @Volatile var jobStartedAt = 0L
    @Volatile var lastGpsFix: Location? = null
    @Volatile var gpsActive = false
    @Volatile var mode = 0
    @Volatile var lastSettings: Pair<Boolean, Boolean>? = null
    /** The (enabled, planClosed) pair last given to [applySettings], or null before the first call. */
    val providerStatus: Pair<Boolean, Boolean>? get() = lastSettings
    @Volatile var lastNetworkFix: Location? = null
    @Volatile var networkActive = false
    @Volatile var gnssRegistered = false
    @Volatile var lastSatelliteStatusAt = 0L
    /**
     * elapsedRealtime of the current GPS registration, or 0 while GPS is off. It anchors
     * gpsSilenceMs and the two-minute NMEA grace period.
     */
    @Volatile var gpsStartedAt = 0L
    /**
     * Set when the silence warning is posted and cleared when the recovery event is posted, so
     * each silent stretch yields one warning and one recovery.
     */
    @Volatile var silenceReported = false
    /**
     * Holds a value and its timestamp in ms. recentReading hands out the value only while it is at
     * most 10 minutes old.
     */
    @Volatile var lastReading: Pair<Double, Long>? = null
    @Volatile var nmeaCount = 0L
    @Volatile var ggaCount = 0L
    @Volatile var validGgaCount = 0L
    @Volatile var lastRejectReason: String? = null
    @Volatile var firstFixSeen = false
    @Volatile var firstNetworkFixSeen = false
    @Volatile var nmeaMissingReported = false
    /**
     * -1 means no satellite status is known. stopGnss restores it, and the silence report prints
     * it as is, e.g. uydu=-1/-1.
     */
    @Volatile var satellitesVisible = -1
    @Volatile var satellitesUsed = -1
    /** True while GPS or network location updates are requested. */
    val updatesActive: Boolean get() = gpsActive || networkActive

    init {
        // Every construction replaces the shared instance, so LocationSyncTask reuses whichever
        // tracker was created last.
        instance = this
    }

    private val networkListener = LocationTracker(this, 1)

    private val gnssCallback = SatelliteStatusCallback(this)

    val trackerJob = TrackerJob(this, 2)

    // NMEA mesajları ana iş parçacığı yerine ayrı bir iş parçacığında işlenir.
    private val nmeaHandler by lazy {
        // The thread starts only on first use, which is the first NMEA registration in tazele.
        val thread = HandlerThread("konum-nmea")
        thread.start()
        Handler(thread.looper)
    }

    val coreCallback = CoreCallback(2)

    private val nmeaListener = NmeaListener(this)

    /**
     * Registered on the gps provider only; networkListener is used for the network and passive
     * providers.
     */
    private val gpsListener = LocationTracker(this, 0)

    // Başlangıç değeri uzak geçmişte bir an.
    val lastJobAt = AtomicLong(-4611686018427387904L)

    val jobExecutor: ExecutorService = Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }

    companion object {
        @Volatile
        @JvmField
        var instance: AnalyticsTracker? = null

        @JvmStatic
        fun stateText(value: Boolean?): String = when (value) {
            true -> "acik"
            false -> "kapali"
            null -> "yok"
        }

        @JvmStatic
        fun isValid(location: Location): Boolean {
            // Accepts a fix only with a finite accuracy in 0..1000 m and finite coordinates inside
            // the latitude and longitude ranges. For example, accuracy 1200 m or latitude 91
            // returns false.
            if (!location.hasAccuracy()) return false
            if (!location.accuracy.isFinite()) return false
            if (location.accuracy !in 0.0f..1000.0f) return false
            if (!location.latitude.isFinite()) return false
            if (location.latitude !in -90.0..90.0) return false
            if (!location.longitude.isFinite()) return false
            return location.longitude in -180.0..180.0
        }
    }

    @Synchronized
    fun applySettings(enabled: Boolean, planClosed: Boolean) {
        // Recorded before any check, so providerStatus reflects the last request even when
        // permission is missing.
        lastSettings = enabled to planClosed
        // 2: sık güncelleme, 1: seyrek güncelleme, 0: normal
        val newMode = if (AppVisibility.isForeground()) {
            2
        } else if (planClosed) {
            1
        } else {
            0
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        val hasFinePermission = context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0

        // Location off or unpermitted: drops every registration, clears fixes and published state,
        // and deletes the stored history.
        if (!enabled || !hasFinePermission) {
            LocationCache.sonTetik = null
            if (gpsActive) {
                locationManager.removeUpdates(gpsListener)
            }
            if (networkActive) {
                runCatching { locationManager.removeUpdates(networkListener) }
            }
            networkActive = false
            stopGnss()
            gpsActive = false
            lastGpsFix = null
            lastNetworkFix = null
            gpsStartedAt = 0L
            ConnectionStateHolder.update(null)
            LatestFixHolder.setLatestFix(null)
            runCatching { LocationCache.sil(context) }
        }

        // A mode change only unregisters here. Clearing gpsActive makes the next block re-request
        // with the new interval, while the GNSS and NMEA listeners stay registered across the
        // switch.
        if (enabled && hasFinePermission && gpsActive && newMode != mode) {
            runCatching { locationManager.removeUpdates(gpsListener) }
            if (networkActive) {
                runCatching { locationManager.removeUpdates(networkListener) }
            }
            networkActive = false
            gpsActive = false
        }

        // Captured before mode is overwritten, so the restart check below can see a move out of
        // mode 1.
        val previousMode = mode
        if (enabled && hasFinePermission && !gpsActive) {
            gpsActive = runCatching {
                when (newMode) {
                    // Mode 1 uses 60 s and 25 m, mode 2 uses 1 s and any distance, and mode 0 uses
                    // 5 s and 5 m. Callbacks arrive on the main looper.
                    1 -> locationManager.requestLocationUpdates("gps", 60000L, 25.0f, gpsListener, Looper.getMainLooper())
                    2 -> locationManager.requestLocationUpdates("gps", 1000L, 0.0f, gpsListener, Looper.getMainLooper())
                    else -> locationManager.requestLocationUpdates("gps", 5000L, 5.0f, gpsListener, Looper.getMainLooper())
                }
                true
            }.getOrDefault(false)
            mode = newMode
            if (gpsActive) {
                // Resets the start time on first activation and on leaving mode 1, so silence
                // counts from the faster registration. A switch from 0 to 2 keeps the old start
                // time.
                if (gpsStartedAt == 0L || previousMode == 1 && newMode != 1) {
                    gpsStartedAt = SystemClock.elapsedRealtime()
                }
                // Mode 1 runs GPS alone; network updates are requested only in modes 0 and 2.
                if (newMode != 1) {
                    startNetworkUpdates(newMode)
                }
                tazele()
            }
        }
        // LocationCache holds a reference to tazele only while GPS is active, and null otherwise.
        LocationCache.sonTetik = if (gpsActive) ::tazele else null
    }

    /**
     * The flags and satellite data are reset even if unregistering throws, so a later tazele
     * registers again.
     */
    fun stopGnss() {
        if (gnssRegistered) {
            runCatching { locationManager.unregisterGnssStatusCallback(gnssCallback) }
        }
        gnssRegistered = false
        satellitesVisible = -1
        satellitesUsed = -1
        lastSatelliteStatusAt = 0L
        if (nmeaRegistered) {
            runCatching { locationManager.removeNmeaListener(nmeaListener) }
        }
        nmeaRegistered = false
    }

    /** GNSS durum ve NMEA dinleyicilerini kayıtlı değilse kaydeder. */
    fun tazele() {
        // Returns early while the GNSS callback is registered, so NMEA registration is attempted
        // only together with a GNSS attempt. A failed GNSS registration leaves the flag false and
        // is retried on the next call.
        if (gnssRegistered) return
        gnssRegistered = runCatching {
            // GNSS status is delivered on the main thread, while NMEA goes to the separate
            // nmeaHandler thread.
            locationManager.registerGnssStatusCallback(gnssCallback, Handler(Looper.getMainLooper()))
        }.getOrDefault(false)
        if (!nmeaRegistered) {
            nmeaRegistered = runCatching {
                locationManager.addNmeaListener(nmeaListener, nmeaHandler)
            }.getOrDefault(false)
        }
    }

    /** Son GPS fixinden bu yana geçen süre; GPS açık kaldığı süreyle sınırlıdır. */
    fun gpsSilenceMs(now: Long): Long {
        val startedAt = gpsStartedAt
        // Time since GPS start caps the fix age, so a fix older than the current registration
        // cannot count as longer silence. For example, GPS started 90 s ago with a 200 s old fix
        // returns 90000. With no fix the result is time since start, or 0 if GPS never started.
        val sinceStart = if (startedAt == 0L) 0L else (SystemClock.elapsedRealtime() - startedAt).coerceAtLeast(0L)
        val fix = lastGpsFix ?: return sinceStart
        return minOf((now - fix.time).coerceAtLeast(0L), sinceStart)
    }

    fun recentReading(now: Long): Double? {
        if (!gpsActive) return null
        val reading = lastReading ?: return null
        val value = reading.first
        val age = now - reading.second
        // Negative age (reading stamped after now) or age over 600000 ms gives null. For example,
        // 599 s returns the value and 601 s returns null.
        return if (age in 0L..600000L) value else null
    }

    /** Otomasyonun GPS rakım okuması: son 10 dk içindeki NMEA rakımı ([recentReading]). */
    fun altitudeDeltaForAutomation(now: Long): Double? = recentReading(now)

    fun recordHistory(location: Location) {
        // Only valid fixes reach LocationCache, and any failure while storing is swallowed.
        if (!isValid(location)) return
        runCatching {
            LocationCache.kaydet(
                context,
                OtomasyonKonumu(location.latitude, location.longitude, location.accuracy.toDouble(), location.time),
                LocationCache.odometrENm(ReadingCache.snapshot.value, System.currentTimeMillis())
            )
        }
    }

    fun reportMissingNmea(now: Long, location: Location) {
        // Fires only when no altitude is available, GPS has a start time and at least 120 s have
        // passed since it started. The flag is set before posting, so later calls skip.
        if (!nmeaMissingReported && LatestFixHolder.altitudeAt(now) == null && gpsStartedAt != 0L) {
            if (SystemClock.elapsedRealtime() - gpsStartedAt < 120000L) return
            nmeaMissingReported = true
            runCatching {
                // Separates three states: an ElevationGrid instance is present, loading left none,
                // or nothing was loaded.
                val model = if (ElevationGrid.instance != null) {
                    "var"
                } else if (ElevationGrid.loaded) {
                    "yok"
                } else {
                    "-"
                }
                RecognitionUploader.postEvent("gps.rakim", "uygulama", "uyari", hataKodu = "nmeaYok", zarfMesaj = "dinleyici=$nmeaRegistered nmea=$nmeaCount gga=$ggaCount gecerli=$validGgaCount" +
                        " elipsoit=${location.hasAltitude()} red=${lastRejectReason ?: "-"} model=$model", pin = 3600000L)
            }
        }
    }

    /** Araç hareket halindeyken GPS uzun süre sessiz kalırsa durumu raporlar. */
    fun reportGpsSilence(now: Long) {
        // Skipped while GPS is off and in mode 1.
        if (gpsActive && mode != 1) {
            val silence = gpsSilenceMs(now)
            val speed = ReadingCache.snapshot.value?.readValue("speed.getCurrentSpeed")
            // Recovery is checked first: after a warning, silence under 60 s posts one recovery
            // event and returns. Between 60 s and 120 s neither event fires, which keeps the state
            // from flapping.
            if (silenceReported && silence < 60000L) {
                silenceReported = false
                runCatching {
                    RecognitionUploader.postEvent("gps.saglik", "uygulama", "bilgi", hataKodu = "geriGeldi", pin = 600000L)
                }
                return
            }
            // Warns only after at least 120 s of silence while a finite speed of at least 10 is
            // read. For example, silence 150000 ms at speed 42 posts with sessizDk=2, and without
            // a speed reading nothing is sent.
            if (silence >= 120000L && speed != null && speed.isFinite() && speed >= 10.0) {
                silenceReported = true
                // Each diagnostic is read inside runCatching, so a failure prints as yok or -1
                // instead of aborting the report.
                val gpsEnabled = runCatching { locationManager.isProviderEnabled("gps") }.getOrNull()
                val networkEnabled = runCatching {
                    if (locationManager.allProviders.contains("network")) {
                        locationManager.isProviderEnabled("network")
                    } else {
                        null
                    }
                }.getOrNull()
                val locationMode = runCatching {
                    Settings.Secure.getInt(context.contentResolver, "location_mode", -1)
                }.getOrDefault(-1)
                val satelliteAgeSec = lastSatelliteStatusAt.takeIf { it > 0L }?.let {
                    (SystemClock.elapsedRealtime() - it) / 1000
                }
                val networkAgeSec = lastNetworkFix?.let { (now - it.time) / 1000 }
                val detail = "gps=${stateText(gpsEnabled)} ag=${stateText(networkEnabled)} mod=$locationMode" +
                    " uydu=$satellitesUsed/$satellitesVisible uyduSn=${satelliteAgeSec ?: "-"}" +
                    " sessizDk=${silence / 60000} agSn=${networkAgeSec ?: "-"} gnss=$gnssRegistered"
                runCatching {
                    RecognitionUploader.postEvent("gps.saglik", "uygulama", "uyari", hataKodu = "gpsSessiz", zarfMesaj = detail, pin = 3600000L)
                }
            }
        }
    }

    /**
     * Yeterince taze geçerli GPS fixini; yoksa GPS en az bir dakikadır sessizken
     * taze ve doğruluğu geçerli ağ fixini döndürür.
     */
    fun chooseLocation(now: Long, gpsMaxAgeMs: Long, networkMaxAgeMs: Long): Location? {
        val gpsFix = lastGpsFix?.takeIf { isValid(it) }
        // A network fix counts only while network updates are active.
        val networkFix = lastNetworkFix?.takeIf { networkActive && isValid(it) }
        val gpsTime = gpsFix?.time
        val networkTime = networkFix?.time
        val networkAccuracy = networkFix?.accuracy
        val silence = gpsSilenceMs(now)
        // GPS wins whenever its age is within gpsMaxAgeMs, regardless of silence. Network needs at
        // least 60 s of silence. For example, a 40 s old GPS fix with a 30 s limit on a
        // long-running GPS gives silence 40000, so the result is null even with a fresh network
        // fix.
        val source = when {
            gpsTime != null && now - gpsTime in 0L..gpsMaxAgeMs -> LocationSource.GPS
            silence >= 60000L && networkTime != null && now - networkTime in 0L..networkMaxAgeMs &&
                networkAccuracy != null && networkAccuracy.isFinite() &&
                networkAccuracy >= 0.0f && networkAccuracy <= 1000.0f -> LocationSource.AG
            else -> null
        }
        return when (source) {
            LocationSource.GPS -> gpsFix
            LocationSource.AG -> networkFix
            null -> null
        }
    }

    fun startNetworkUpdates(forMode: Int) {
        if (networkActive) return
        // Mode 2 asks for 1 s and 0 m; any other mode asks for 5 s and 5 m.
        val (intervalMs, distanceM) = if (forMode == 2) 1000L to 0.0f else 5000L to 5.0f
        val providers = runCatching { locationManager.allProviders }.getOrDefault(emptyList())
        var started = false
        // Both providers are tried with the same listener, and one success is enough. If neither
        // provider exists or every request throws, networkActive stays false.
        for (provider in listOf("network", "passive")) {
            if (providers.contains(provider)) {
                val result = runCatching {
                    locationManager.requestLocationUpdates(provider, intervalMs, distanceM, networkListener, Looper.getMainLooper())
                }
                if (result.isSuccess) {
                    started = true
                }
            }
        }
        networkActive = started
    }
}
