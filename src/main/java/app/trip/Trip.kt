/*
 * Holds one trip's recorded figures and derives its duration, charge change and average speed from
 * them. The rest of the class exposes these values again under further names, as properties or
 * functions, so each such name reads the same underlying field.
 */
package app.trip

/**
 * Yolculuk (sürüş kaydı).
 */
data class Trip(
    val baslangicMs: Long,
    val bitisMs: Long,
    val mesafeKm: Double,
    val mesafeKaynagi: DistanceSource,
    val baslangicDoluluk: Double?,
    val bitisDoluluk: Double?,
    val enYuksekHiz: Double,
    val enYuksekGucKw: Double?,
    val sifirYuzSn: Double?,
    val kirkSeksenSn: Double?,
    val sertHizlanma: Int?,
    val sertFren: Int?,
    val rejenKwh: Double?,
    val gucYontemi: String?,
    val harcananKwh: Double?,
    val sayacKm: Double?,
    val hizKm: Double?,
    val motorKwh: Double?,
    val deltaRemainingKwh: Double?,
    val energySource: EnergySource?,
    val fuelL: Double? = null,
) {
    /** Başlangıç ile bitiş doluluğu arasındaki fark. */
    val sarjKullanimi: Double?
        get() = if (baslangicDoluluk != null && bitisDoluluk != null)
            (baslangicDoluluk - bitisDoluluk) else null

    /** Ortalama hız (km/sa); bir saniyeden kısa yolculukta null. */
    val ortalamaTuketim: Double?
        get() = if (bitisMs - baslangicMs >= 1000)
            /**
             * Distance over hours: 30 km in 1,800,000 ms is 0.5 h, so 60 km/h. A span under 1000
             * ms gives null, which keeps a zero span out of the divisor.
             */
            mesafeKm / ((bitisMs - baslangicMs) / 3_600_000.0) else null

    /** Yolculuk süresi (ms). */
    val sureMs: Long
        get() = bitisMs - baslangicMs

    // Aynı alanlar, arayüz çağıranlarının kullandığı adlarla.
    val startMs: Long get() = baslangicMs
    val endTime: Long get() = bitisMs
    val distance: Double get() = mesafeKm
    val maxSpeed: Double get() = enYuksekHiz
    /**
     * Peak power, the same value as maxPowerKw.
     */
    val power: Double? get() = enYuksekGucKw
    val accel0to100: Double? get() = sifirYuzSn
    val accel40to80: Double? get() = kirkSeksenSn
    val regenEnergy: Double? get() = rejenKwh
    /**
     * fuelL defaults to null, so trips built without it report no fuel.
     */
    val fuelUsed: Double? get() = fuelL
    val hardAccelerations: Int? get() = sertHizlanma
    val hardBrakes: Int? get() = sertFren
    /** A trip is identified by its start time (TripRepository: the running trip's start is its id). */
    val id: Long get() = baslangicMs
    /** Time of the trip's latest sample (its end so far). */
    val timestampMs: Long get() = bitisMs
    val distanceKm: Double get() = mesafeKm
    // The dashboard cards' names (LambdaAdapter kind 18).
    val durationMs: Long get() = sureMs
    /**
     * Start fill minus end fill: going from 80.0 to 65.5 gives 14.5. A rise gives a negative
     * value, and either fill missing gives null.
     */
    val chargeUsed: Double? get() = sarjKullanimi
    val hardAccelCount: Int? get() = sertHizlanma
    val hardBrakeCount: Int? get() = sertFren
    val zeroTo100Sec: Double? get() = sifirYuzSn
    val maxPowerKw: Double? get() = enYuksekGucKw
    /**
     * These functions recompute from the fields on each call, matching the property aliases above.
     */
    fun startTime(): Long = baslangicMs
    fun duration(): Long = sureMs
    fun batteryUsed(): Double? = sarjKullanimi
    fun averageSpeed(): Double? = ortalamaTuketim

    /**
     * Changes the generated text only in its labels, renaming the class and the last three fields;
     * equality and hashing keep the generated forms.
     */
    override fun toString() =
        "Yolculuk(baslangicMs=$baslangicMs, bitisMs=$bitisMs, mesafeKm=$mesafeKm, mesafeKaynagi=$mesafeKaynagi, " +
            "baslangicDoluluk=$baslangicDoluluk, bitisDoluluk=$bitisDoluluk, enYuksekHiz=$enYuksekHiz, " +
            "enYuksekGucKw=$enYuksekGucKw, sifirYuzSn=$sifirYuzSn, kirkSeksenSn=$kirkSeksenSn, " +
            "sertHizlanma=$sertHizlanma, sertFren=$sertFren, rejenKwh=$rejenKwh, gucYontemi=$gucYontemi, " +
            "harcananKwh=$harcananKwh, sayacKm=$sayacKm, hizKm=$hizKm, motorKwh=$motorKwh, " +
            "deltaKalanKwh=$deltaRemainingKwh, enerjiKaynagi=$energySource, yakitL=$fuelL)"
}
