package app.automation

import app.telemetry.RecognitionUploader
import app.trip.TripRepository
import app.trip.TripCalculations
import app.torvetro.arac.byd.YolcuCan
import java.time.Instant
import java.time.ZoneId
import kotlin.math.floor

/**
 * Ham sinyal kayitlarindan otomasyon icin turetilmis sinyalleri hesaplar.
 * Kayitlar [SignalCache]'ten okunur.
 */
internal object DerivedSignals {

    // Verilen zamanin yerel saatini kesirli saat olarak dondurur.
    fun fractionalHourOf(ms: Long): Double {
        // Uses the device's default time zone and ignores seconds, so 14:30:59 gives 14.5.
        val z = Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault())
        return z.hour + z.minute / 60.0
    }

    // Yolculuk listesi degistiginde taban deger yeniden hesaplanir.
    fun estimateConsumption(speedKmh: Double): Double? {
        val trips = TripRepository.tripsLiveData.value
        synchronized(this) {
            // Compares by reference, so the base is recomputed only when a new list object is
            // published. Reusing the same instance keeps the cached base.
            if (trips !== lastTrips) {
                lastTrips = trips
                lastConsumptionBase = TripCalculations.hybridShare(trips)
            }
            return TripCalculations.rangeKm(speedKmh, lastConsumptionBase)
        }
    }

    private var lastTrips: List<*>? = null

    private var lastConsumptionBase: Double? = null

    // Son bildirilen yolcu sinyalinin kaynagi ve ham degeri.
    @Volatile
    private var lastPassengerSource: Pair<PassengerSource, Int>? = null

    /**
     * Yolcu varligini once CAN durumundan, yoksa BYD degerinden okur.
     * Kaynak ya da ham deger degistiginde bir kayit yazilir.
     */
    fun passengerPresence(canValue: Int?, bydValue: Double?): Double? {
        val canState = YolcuCan.durum(canValue)
        val reading: PassengerReading? = if (canValue != null && canState != null) {
            PassengerReading(canState.toDouble(), PassengerSource.CAN, canValue)
        } else {
            val bydRaw = bydValue
                ?.takeIf { !it.isInfinite() && !it.isNaN() && it == floor(it) && -1.0 <= it && it <= 65535.0 }
                ?.toInt()
            when {
                bydRaw != null -> PassengerReading(
                    when (bydRaw.toDouble()) {
                        0.0 -> 0.0
                        1.0 -> 1.0
                        else -> null
                    },
                    PassengerSource.BYD,
                    bydRaw,
                )
                // The CAN raw value is present but has no known state, so the reading keeps its
                // source and raw value with a null result.
                canValue != null -> PassengerReading(null, PassengerSource.CAN, canValue)
                else -> null
            }
        }
        // Source and raw value are compared and stored under the lock, so each change is logged by
        // one caller only. The log write itself happens outside the lock.
        val logMessage: String? = synchronized(this) {
            if (reading == null) return@synchronized null
            val key = reading.source to reading.raw
            if (key == lastPassengerSource) return@synchronized null
            val previous = lastPassengerSource
            lastPassengerSource = key
            // "x" marks a reading with no usable value, or no earlier source.
            val value: Any = reading.value?.toInt() ?: "x"
            val previousText = previous?.let { "${it.first.label}:${it.second}" } ?: "x"
            "kay=${reading.source.label} ham=${reading.raw} deger=$value onceki=$previousText"
        }
        if (logMessage != null) {
            // A failure while logging must not stop the value from being returned.
            runCatching {
                RecognitionUploader.postEvent("sinyal.yolcuVar", "uygulama", "bilgi", zarfMesaj = logMessage)
            }
        }
        return reading?.value
    }

    // Son 6 saatteki lastikEnDusuk kayitlarina dogrusal regresyon uygular ve
    // egimin tersini dondurur. En az 3 kayit ve en az 1 saatlik aralik yoksa null.
    private fun computeTirePressureSlope(window: ArrayList<Sample>, ms: Long): Double? {
        val events = window
            .filter { it.code == "lastikEnDusuk" && (ms - it.timestampMs) in 0..21_600_000L }
            .sortedBy { it.timestampMs }
        // 21_600_000 ms is 6 h, and 3_600_000 ms is 1 h.
        if (events.size < 3 || (events.last().timestampMs - events.first().timestampMs) < 3_600_000L) {
            return null
        }
        val t0 = events.first().timestampMs
        val xs = events.map { (it.timestampMs - t0) / 3_600_000.0 }
        val ys = events.map { it.value }
        val n = xs.average()
        val r = ys.average()
        var sxx = 0.0
        for (v in xs) sxx += (v - n) * (v - n)
        // Near-zero spread in time would make the slope divide by almost nothing.
        if (sxx < 1e-9) return null
        var sxy = 0.0
        for (i in xs.indices) sxy += (xs[i] - n) * (ys[i] - r)
        // The sign is flipped, so a falling pressure gives a positive result. For example, 30, 29,
        // 28 at 0, 1, 2 h gives 1.0.
        val slope = -(sxy / sxx)
        return slope.takeUnless { it.isInfinite() || it.isNaN() }
    }

    // Vitesin 1 olmayan son kaydindan sonra ilk kez 1'e gectigi andan beri
    // gecen dakika. Uygun kayit yoksa ya da sure negatifse null.
    private fun computeMinutesSinceGearShift(window: ArrayList<Sample>, ms: Long): Double? {
        val vites = window.filter { it.code == "vites" }.sortedBy { it.timestampMs }
        // vites degeri 1 olmayan son kayit
        val last2 = vites.lastOrNull { it.value != 1.0 } ?: return null
        // bu kayittan sonraki ilk vites-1 kaydi
        val last1 = vites.firstOrNull { it.timestampMs > last2.timestampMs && it.value == 1.0 } ?: return null
        // For example, a gear-1 record at 10:00 read at 10:05 gives 5.0.
        val dakika = (ms - last1.timestampMs) / 60_000.0
        return dakika.takeIf { it >= 0 }
    }

    // Son hesaplanan sarj fisi durumu.
    private var chargeStatus: Double? = null

    private var lastChargeCheckTime: Long = 0

    // Sarj fisi kayitlarinda degerin 1'in altina indigi son an bulunur; o andan
    // sonra 10'un uzerinde hiz kaydi varsa 0, yoksa 1 doner. Hic sarjFisi kaydi
    // yoksa null, boyle bir gecis yoksa 0.
    private fun computeChargeStatus(window: ArrayList<Sample>): Double? {
        val chargeSignals = window.filter { it.code == "sarjFisi" }.sortedBy { it.timestampMs }
        if (chargeSignals.isEmpty()) return null
        var chargePlugInAt: Long? = null
        for (i in 1 until chargeSignals.size) {
            val prev = chargeSignals[i - 1]
            val curr = chargeSignals[i]
            // Only the last drop from at least 1 to below 1 is kept.
            if (prev.value >= 1.0 && curr.value < 1.0) {
                chargePlugInAt = curr.timestampMs
            }
        }
        val plugInAt = chargePlugInAt ?: return 0.0
        if (window.isNotEmpty()) {
            val suspiciousMotion = window.any {
                it.code == "hiz" && it.timestampMs > plugInAt && it.value > 10.0
            }
            return if (suspiciousMotion) 0.0 else 1.0
        }
        return 1.0
    }

    // Sarj fisi durumunu en fazla 2 saniyede bir, son 14 gunun kayitlarindan yeniden hesaplar.
    @Synchronized
    fun readChargeStatus(ms: Long): Double? {
        val last = lastChargeCheckTime
        // A clock that moved backwards (ms < last) also forces a recompute. 1_209_600_000 ms is 14
        // days.
        if (ms - last >= 2000L || ms < last) {
            lastChargeCheckTime = ms
            chargeStatus = computeChargeStatus(
                SignalCache.getSignalsByCode(ms - 1_209_600_000L, setOf("sarjFisi", "hiz")),
            )
        }
        return chargeStatus
    }

    private var lastRefreshTime: Long = 0

    private var tirePressureSlope: Double? = null

    private var minutesSinceGearShift: Double? = null

    fun readTirePressureSlope(ms: Long): Double? {
        refresh(ms)
        return tirePressureSlope
    }

    fun readMinutesSinceGearShift(ms: Long): Double? {
        refresh(ms)
        return minutesSinceGearShift
    }

    // En fazla 30 saniyede bir, son 14 gunun kayitlarindan yeniden hesaplar.
    private fun refresh(ms: Long) {
        synchronized(this) {
            // Skips work if less than 30 s has passed, unless the clock went backwards. Both
            // cached values are replaced together.
            if (ms - lastRefreshTime < 30_000 && ms >= lastRefreshTime) return
            lastRefreshTime = ms
            val win = SignalCache.getSignalsSince(ms - 1_209_600_000L)
            tirePressureSlope = computeTirePressureSlope(win, ms)
            minutesSinceGearShift = computeMinutesSinceGearShift(win, ms)
        }
    }
}
