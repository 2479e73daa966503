package app.trip

import java.util.Calendar
import kotlin.math.roundToLong

/**
 * Tüketim oranı (kWh/100 km): [km] en az [minKm] ve enerji biliniyorsa. Örnek: 0,5 km'de 0,08 kWh
 * 16 verir.
 */
fun ratioPercent(minKm: Double, kwh: Double?, km: Double?): Double? {
    if (kwh == null || km == null || !kwh.isFinite() || !km.isFinite()) return null
    if (km < minKm || km <= 0.0) return null
    return kwh / km * 100.0
}

/** Yolculuk, tüketim, şarj ve enerji özeti hesapları. */
object TripCalculations {
    /** İki örnek arası en uzun tümlev boşluğu; daha uzunu hesaba girmez. */
    private const val MAX_GAP_MS = 10_000L
    /** Hibrit sayacı bu kadar ilerlerse yolculukta motor (yakıt) da çalışmış sayılır. */
    private const val HEV_MIN_KM = 0.1
    /** Kişisel ortalama için geriye doğru toplanan mesafe. */
    private const val AVERAGE_WINDOW_KM = 300.0
    /** Kişisel ortalamanın verilebilmesi için en az mesafe. */
    private const val AVERAGE_MIN_KM = 10.0
    /** Öğrenme için gereken en az sayaç mesafesi ve motor enerjisi. */
    private const val LEARN_MIN_KM = 20.0
    private const val LEARN_MIN_KWH = 5.0
    /** İki yolculuk arasında doluluğun bu kadar puan artması, kaydedilmemiş bir şarj sayılır. */
    private const val CHARGE_MIN_RISE = 2.0

    /** Bir dilimin enerjisi (kWh): güç çarpı süre. Boşluk 1..10 sn dışında ya da güç yoksa 0; rejende eksi. */
    fun energyKwh(gapMs: Long, powerKw: Double?): Double =
        if (powerKw != null && powerKw.isFinite() && gapMs in 1..MAX_GAP_MS) powerKw * gapMs / 3_600_000.0 else 0.0

    /**
     * Yakıt sayacını ilerletir: ilk okuma başlangıç olur, sonraki artışlar harcanana eklenir. Geri
     * giden ya da sıçrayan sayaç (sıfırlanma) eklenmez, yalnız son okuma güncellenir.
     */
    fun addFuel(fuel: FuelCounter, liters: Double?): FuelCounter {
        if (liters == null || !liters.isFinite() || liters < 0.0) return fuel
        val last = fuel.lastRawL ?: return fuel.copy(startL = fuel.startL ?: liters, lastRawL = liters)
        val delta = liters - last
        return fuel.copy(usedL = fuel.usedL + if (delta > 0.0 && delta < 5.0) delta else 0.0, lastRawL = liters)
    }

    /** Başlangıç ile son kalan kWh farkı (harcanan batarya enerjisi); biri yoksa null. */
    fun rangeDelta(s: StopState): Double? {
        val start = s.startKwh ?: return null
        val end = s.endKwh ?: return null
        return start - end
    }

    /** Hibrit (motorla) sürülen mesafe sayacı yolculukta ilerlediyse true. */
    fun hasLargeGap(startHevKm: Double?, endHevKm: Double?): Boolean =
        startHevKm != null && endHevKm != null && endHevKm - startHevKm >= HEV_MIN_KM

    /**
     * Yolculuk mesafesi: 0,1 km'lik sayaç ilerlediyse sayaç farkı ve son değişimden beri hızdan
     * gelen mesafe (SAYAC), yoksa toplam km farkı (SAYAC), o da yoksa hızdan tümlenen mesafe
     * katsayıyla (HIZ). Hiçbiri yoksa null.
     */
    fun distance(s: StopState, speedFactor: Double): Distance? {
        val first01 = s.startCounter01
        val last01 = s.endCounter01
        if (first01 != null && last01 != null && last01 > first01) {
            val counterKm = last01 - first01
            val tail = ((s.speedKm - s.counter01SpeedKm) * speedFactor).coerceIn(0.0, 0.1)
            return Distance(counterKm + tail, DistanceSource.SAYAC, counterKm)
        }
        val firstKm = s.startKm
        val lastKm = s.lastKm
        if (firstKm != null && lastKm != null && lastKm - firstKm >= 1.0) {
            return Distance(lastKm - firstKm, DistanceSource.SAYAC, lastKm - firstKm)
        }
        if (!s.speedRead) return null
        return Distance(s.speedKm * speedFactor, DistanceSource.HIZ, null)
    }

    /**
     * Yolculuk enerjisi ve kaynağı: hibrit değilken pozitif kalan kWh farkı, yoksa motor enerjisi
     * batarya/motor oranıyla. İkisi de yoksa null.
     */
    fun energyFromSource(rangeDelta: Double?, motorKwh: Double?, vehicleRatio: Double, hybrid: Boolean): RecordedEnergy? {
        if (!hybrid && rangeDelta != null && rangeDelta > 0.0) return RecordedEnergy(rangeDelta, EnergySource.KALAN)
        if (motorKwh != null) return RecordedEnergy(motorKwh * vehicleRatio, EnergySource.MOTOR)
        return null
    }

    /** [energyFromSource] ile süren yolculuğun enerjisi (kWh). */
    fun energy(s: StopState, vehicleRatio: Double): Double? =
        energyFromSource(rangeDelta(s), if (s.motorMeasured) s.motorKwh else null, vehicleRatio,
            hasLargeGap(s.startHevKm, s.endHevKm))?.kwh

    /**
     * Batarya enerjisinin motor enerjisine oranı: ikisi de biliniyor ve motor en az 1 kWh ise
     * ölçülen oran, yoksa öğrenilen [vehicleRatio].
     */
    fun kwhPerKmRate(vehicleRatio: Double, rangeDelta: Double?, motorKwh: Double?): Double =
        if (rangeDelta != null && motorKwh != null && motorKwh >= 1.0 && rangeDelta > 0.0) rangeDelta / motorKwh else vehicleRatio

    /** Yüzde farkını kWh'e çevirir: %10 ve 60 kWh 6 verir; kapasite yoksa null. */
    fun percentageOf(percent: Double, capacityKwh: Double?): Double? = capacityKwh?.let { percent * it / 100.0 }

    /** Kullanılabilir batarya enerjisi (kWh): kalan kWh okunduysa o, yoksa doluluk yüzdesi kapasiteyle. */
    fun usableEnergy(remainingKwh: Double?, percent: Double?, capacityKwh: Double?): Double? =
        remainingKwh ?: percent?.let { percentageOf(it, capacityKwh) }

    /** [kwh] enerjiyle [rate100] (kWh/100 km) tüketimde gidilecek mesafe (km); oran yoksa null. */
    fun rangeKm(kwh: Double, rate100: Double?): Double? =
        rate100?.takeIf { it > 0.0 && it.isFinite() }?.let { kwh / it * 100.0 }

    /** Verilen anın yerel ayının ilk günü 00:00 (ms). */
    fun startOfMonth(now: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = now
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * Kişisel ortalama tüketim (kWh/100 km): en yeni yolculuklardan geriye, son 300 km'lik ölçülmüş
     * ve hibrit olmayan yolculuklar. 10 km'ye ulaşmazsa null.
     */
    fun hybridShare(trips: List<Trip>): Double? {
        var km = 0.0
        var kwh = 0.0
        for (trip in trips.sortedByDescending { it.baslangicMs }) {
            if (km >= AVERAGE_WINDOW_KM) break
            val spent = trip.harcananKwh ?: continue
            if (trip.energySource == EnergySource.HIBRIT || trip.mesafeKm <= 0.0) continue
            km += trip.mesafeKm
            kwh += spent
        }
        return ratioPercent(AVERAGE_MIN_KM, kwh, km)
    }

    /**
     * Bir yolculuğun ay özetine katkısı. Enerjisi olmayan yolculuk kişisel ortalamayla tahmin edilir;
     * ortalama da yoksa enerjisi eksik sayılır. Hibrit yolculuğun enerjisi oran dışında tutulur.
     */
    fun tripTotals(trip: Trip, settings: ChargeCostModel, hybridShare: Double?): EnergyScope {
        val measured = trip.harcananKwh
        val estimate = if (measured == null) hybridShare?.let { it * trip.mesafeKm / 100.0 } else null
        val kwh = measured ?: estimate ?: 0.0
        val hybrid = trip.energySource == EnergySource.HIBRIT
        return EnergyScope(
            km = trip.mesafeKm,
            roadKwh = kwh,
            regenKwh = trip.rejenKwh ?: 0.0,
            durationMs = trip.sureMs,
            amount = if (kwh > 0.0) settings.averagePrice(trip.baslangicMs)?.let { it * kwh } else null,
            tripCount = 1,
            energyKm = if (!hybrid && (measured != null || estimate != null)) trip.mesafeKm else 0.0,
            estimated = estimate != null,
            missingEnergy = measured == null && estimate == null,
            measuredKm = if (!hybrid && measured != null) trip.mesafeKm else 0.0,
            hybridKwh = if (hybrid) kwh else 0.0,
        )
    }

    /** Bir parkın ay özetine katkısı: park enerjisi ve o andaki ortalama fiyatla tutarı. */
    fun parkingCost(park: ParkingEnergy, settings: ChargeCostModel): EnergyScope =
        EnergyScope(parkKwh = park.kwh, amount = settings.averagePrice(park.startMs)?.let { it * park.kwh })

    /**
     * Son şarjın zamanı (ms): kayıtlı şarj oturumlarının en geç bitişi. Oturumu kaydedilmemiş bir
     * şarj, bir yolculuğun önceki yolculuğun bitişinden en az [CHARGE_MIN_RISE] puan dolu başlamasından
     * anlaşılır; o yolculuğun başlangıcı sayılır. Hiçbiri yoksa null.
     */
    fun latestChargeTime(charges: List<ChargeSession>, trips: List<Trip>): Long? {
        var latest = charges.maxOfOrNull { it.endMs }
        var previous: Trip? = null
        for (trip in trips.sortedBy { it.baslangicMs }) {
            val before = previous?.bitisDoluluk
            val after = trip.baslangicDoluluk
            if (before != null && after != null && after - before >= CHARGE_MIN_RISE &&
                (latest == null || trip.baslangicMs > latest)
            ) {
                latest = trip.baslangicMs
            }
            previous = trip
        }
        return latest
    }

    /**
     * [since] anından (son şarj) [until] anına, o yoksa [nowMs]'ye kadarki özet: o aralıkta başlayan
     * yolculukların ve parkların katkıları, [settings] fiyatlarıyla. Başlangıç sondan sonraysa null.
     */
    fun summarizeTrips(
        since: Long,
        trips: List<Trip>,
        parks: List<ParkingEnergy>,
        settings: CostSettings,
        nowMs: Long,
        until: Long?,
        hybridShare: Double?,
    ): EnergyScope? {
        val end = until ?: nowMs
        if (since > end) return null
        val model = settings.costModel(ChargeStore.flow.value)
        var scope = EnergyScope()
        for (trip in trips) {
            if (trip.baslangicMs in since..end) scope += tripTotals(trip, model, hybridShare)
        }
        for (park in parks) {
            if (park.startMs >= since && park.endMs <= end) scope += parkingCost(park, model)
        }
        return scope
    }

    /** Default grid-to-battery rate per charge type ("AC"/"DC"): energy paid per kWh added. */
    fun getRateTable(): Map<String, Double> = mapOf("AC" to 1.0, "DC" to 1.0)

    /**
     * Şarj türü: oturumun en yüksek (yoksa ortalama) gücü eşiği aşarsa "DC", aşmazsa "AC"; güç
     * bilinmiyorsa null.
     */
    fun chargeTypeOf(s: ChargeSession, dcThresholdKw: Double): String? {
        val kw = s.peakPowerKw ?: s.averagePowerKw ?: return null
        return if (kw > dcThresholdKw) "DC" else "AC"
    }

    /**
     * Yolculuklardan hız ve araç katsayılarını öğrenir: sayaç km / hız km ve kalan kWh farkı / motor
     * kWh (hibrit olmayanlarda). Yeterli veri yoksa önceki model, o da yoksa varsayılanlar kalır.
     */
    fun consumptionRates(trips: List<Trip>, now: Long, model: LearnedFactors?): LearnedFactors {
        val base = model ?: LearnedFactors()
        var counterKm = 0.0
        var speedKm = 0.0
        var batteryKwh = 0.0
        var motorKwh = 0.0
        for (trip in trips) {
            if (trip.baslangicMs > now) continue
            val sayac = trip.sayacKm
            val hiz = trip.hizKm
            if (sayac != null && hiz != null && sayac > 0.0 && hiz > 0.0) {
                counterKm += sayac
                speedKm += hiz
            }
            val delta = trip.deltaRemainingKwh
            val motor = trip.motorKwh
            if (trip.energySource != EnergySource.HIBRIT && delta != null && motor != null && delta > 0.0 && motor > 0.0) {
                batteryKwh += delta
                motorKwh += motor
            }
        }
        val speedLearned = counterKm >= LEARN_MIN_KM && speedKm > 0.0
        val ratioLearned = motorKwh >= LEARN_MIN_KWH
        return LearnedFactors(
            if (speedLearned) (counterKm / speedKm).coerceIn(0.85, 1.1) else base.speedFactor,
            if (ratioLearned) (batteryKwh / motorKwh).coerceIn(1.0, 1.6) else base.vehicleRatio,
            speedLearned || base.speedLearned,
            ratioLearned || base.vehicleRatioLearned,
        )
    }

    /**
     * Öğrenilen katsayıları kayıtlı yolculuğa uygular: hızdan ölçülen mesafe hız katsayısıyla,
     * motordan hesaplanan enerji araç oranıyla yeniden hesaplanır.
     */
    fun adjust(trip: Trip, factors: LearnedFactors): Trip {
        val hiz = trip.hizKm
        val motor = trip.motorKwh
        val km = if (trip.mesafeKaynagi == DistanceSource.HIZ && hiz != null) round3(hiz * factors.speedFactor) else trip.mesafeKm
        val kwh = if (trip.energySource == EnergySource.MOTOR && motor != null) round3(motor * factors.vehicleRatio) else trip.harcananKwh
        return trip.copy(mesafeKm = km, harcananKwh = kwh)
    }

    private fun round3(v: Double): Double = (v * 1000.0).roundToLong() / 1000.0
}
