/*
 * Turns timed speed and altitude samples into a running consumption state for the current trip.
 * Each update adds the distance and energy since the previous call to a window trimmed to 0.2 km,
 * derives a clamped trend percentage from that window, and records a throttled trend history
 * beside whole-trip totals taken from the stop state. State persists between calls: a null stop
 * clears the per-sample values, and a new trip start time clears everything.
 */
package app.trip

import app.recording.MathUtils

/**
 * Yolculuğun sürekli güncellenen tüketim eğilimi. [update] her anlık örnekte çağrılır ve güncel
 * tüketim durumunu döner.
 */
internal class ConsumptionTracker {
    // Örnekleri, bunları üreten yolculuğa bağlar. null = henüz bir yolculuk görülmedi.
    private var vehicleId: Long? = null
    private var lastTime = 0L
    private var trend: Double? = null

    // Bir önceki örneğin değerleri; sonraki dilimin mesafe ve enerjisi bunlarla hesaplanır.
    private var lastSpeed: Double? = null
    private var lastAltitude: Double? = null

    // Son 0,2 km'lik [mesafe, enerji] dilimleri ve toplamları.
    private val window = ArrayDeque<DoubleArray>()
    private var sumDistance = 0.0
    private var sumDelta = 0.0

    // Trend örnekleri: en az 5 sn arayla, en çok 90 adet.
    private val samples = ArrayDeque<Double>()

    private var lastSampleTime = 0L

    private var state = ConsumptionState()

    fun update(t: Long, s: Double?, srtm: Double?, stop: StopState?, coeff: LearnedFactors?): ConsumptionState {
        if (stop == null) {
            lastTime = t; trend = null; lastSpeed = null; lastAltitude = null
            state = state.copy(suruyor = false, anlik = null, duruyor = false); return state
        }
        // Yeni yolculuğa geçişte geçmişi temizle ki eski örnekler karışmasın.
        if (vehicleId != stop.startMs) {
            vehicleId = stop.startMs; trend = null; samples.clear(); lastSampleTime = 0L
            lastTime = t; lastSpeed = null; lastAltitude = null; window.clear()
            sumDistance = 0.0; sumDelta = 0.0
        }
        val dt = t - lastTime; lastTime = t
        // Each slice uses the previous sample's speed and altitude. A gap of zero, a negative gap
        // or a gap over 10 s adds nothing but still moves lastTime. Speed is per hour and dt is in
        // ms, so 36 km/h for 1000 ms gives 0.01 km.
        if (lastSpeed != null && dt in 1..10000) {
            val km = (lastSpeed!! * dt / 3_600_000.0)
            val dw = TripCalculations.energyKwh(dt, lastAltitude)
            if (km > 0 && lastAltitude != null) {
                var e = dw; var d = km
                window.addLast(doubleArrayOf(d, e)); sumDistance += d; sumDelta += e
                // Trims from the oldest slice until the window is exactly 0.2 km. With slices of
                // 0.15 and 0.1 km, over is 0.05, so the head keeps 0.1 km and loses a third of its
                // energy.
                while (sumDistance > 0.2 && !window.isEmpty()) {
                    val head = window.first()
                    val over = sumDistance - 0.2
                    if (head[0] <= over) {
                        window.removeFirst(); sumDistance -= head[0]; sumDelta -= head[1]
                    } else {
                        // En eski dilimden yalnız fazla kısmı oransal olarak düşülür.
                        val pr = over / head[0]
                        val deltaE = head[1] * pr
                        head[0] -= over; head[1] -= deltaE; sumDistance -= over; sumDelta -= deltaE
                    }
                }
            }
        }
        lastSpeed = s; lastAltitude = srtm
        val p = TripCalculations.rangeDelta(stop)
        val motorVerified = if (stop.motorMeasured) stop.motorKwh else null
        // coeff must be non-null whenever stop is, or this line throws NullPointerException.
        val vehicleRatio = coeff!!.vehicleRatio
        val factor = MathUtils.clamp(TripCalculations.kwhPerKmRate(vehicleRatio, p, motorVerified), 1.0, 1.6)
        // Hız 1 km/sa altındaysa ya da pencere 0,05 km'den kısaysa trend yok.
        val lowSpeed = s != null && s < 1.0
        val speedFactor = coeff.speedFactor
        val nowTrend =
            if (!lowSpeed && s != null && sumDistance >= 0.05 && speedFactor > 0)
                // Energy per distance, times factor, divided by speedFactor, times 100, then
                // clamped to ±150. For example, 0.02 kWh over 0.2 km with factor 1 and speedFactor
                // 1 gives 10.
                MathUtils.clamp(sumDelta * factor / (sumDistance * speedFactor) * 100.0, -150.0, 150.0)
            else null
        trend = nowTrend
        // The history gets at most one entry per 5 s and keeps only the newest 90; a null trend
        // adds nothing.
        if (nowTrend != null && t - lastSampleTime >= 5000L) {
            samples.addLast(nowTrend); lastSampleTime = t
            while (samples.size > 90) samples.removeFirst()
        }
        val km = TripCalculations.distance(stop, speedFactor)?.km ?: 0.0
        val drive = TripCalculations.energy(stop, vehicleRatio)
        val gap = TripCalculations.hasLargeGap(stop.startHevKm, stop.endHevKm)
        val batteryStart = stop.startKwh
        val batteryEnd = stop.endKwh
        // A large gap between the start and end HEV km withholds the drive average and sets
        // hibrit.
        state = ConsumptionState(
            suruyor = true,
            anlik = trend,
            surusOrtalama = if (gap) null else ratioPercent(0.3, drive, km),
            surusKm = km, surusKwh = drive,
            seyir = samples.toList(), baslangicMs = stop.startMs,
            duruyor = lowSpeed,
            rejenKwh = if (stop.regenMeasured) stop.regenKwh else null,
            surusBatarya = if (batteryStart != null && batteryEnd != null) batteryStart - batteryEnd else null,
            hibrit = gap
        )
        return state
    }
}
