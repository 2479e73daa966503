package app.trip

import app.torvetro.arac.byd.OlcumDurumu
import app.torvetro.arac.byd.OlcumSonucu

/**
 * Aracın bir andaki okumaları: metrik kimliğine göre ölçüm sonuçları ve her birinin ölçüldüğü
 * zaman. Değer okuyan yardımcılar yalnız CALISIYOR ya da HAM durumundaki değeri verir.
 */
data class CarSnapshot(
    val timestampMs: Long,
    val results: Map<String, OlcumSonucu>,
    val measureTimes: Map<String, Long> = results.keys.associateWith { timestampMs },
) {
    val timeMs: Long get() = timestampMs

    /** Kimlik başına ölçüm zamanı ([measureTimes]). */
    val updatedAt: Map<String, Long> get() = measureTimes

    fun readValue(kimlik: String): Double? = results[kimlik]
        ?.takeIf { it.durum == OlcumDurumu.CALISIYOR || it.durum == OlcumDurumu.HAM }?.deger

    fun valueOf(kimlik: String): Double? = readValue(kimlik)
    fun numberValue(kimlik: String): Double? = readValue(kimlik)
    fun readDouble(kimlik: String): Double? = readValue(kimlik)
    fun number(kimlik: String): Double? = readValue(kimlik)
    fun value(kimlik: String): Double? = readValue(kimlik)
    fun reading(kimlik: String): Double? = readValue(kimlik)

    /** Vites konumu. */
    fun gearboxAutoMode(): ChargeReading? = ChargeReading.kodla(readValue("gearbox.getGearboxAutoModeType")?.toInt())
    fun reading(): ChargeReading? = gearboxAutoMode()

    /** Hız 0.5 km/s ve üstündeyse araç hareket ediyor sayılır. */
    fun isMoving(): Boolean = (readValue("speed.getCurrentSpeed") ?: 0.0) >= 0.5

    /** Güç seviyesi 1..4 okunduysa araç açıktır. */
    fun isActive(): Boolean = readValue("bodywork.getPowerLevel")?.toInt() in 1..4

    fun electricRange(): Double? = readValue("statistic.getElecDrivingRangeValue")
    fun fuelRange(): Double? = readValue("statistic.getFuelDrivingRangeValue")

    /** Elektrik ve yakıt menzillerinin toplamı; yakıt menzili yoksa null. */
    fun totalRange(): Double? = fuelRange()?.let { it + (electricRange() ?: 0.0) }
    fun odometer(): Double? = readValue("statistic.getTotalMileageValue")
    fun highestBatteryTemp(): Double? = readValue("STATISTIC_HIGHEST_BATTERY_TEMP")
    fun batteryTemperature(): Double? = readValue("STATISTIC_AVERAGE_BATTERY_TEMP")
    fun batteryPowerEv(): Double? = readValue("power.getBatteryRemainPowerEV")
    fun outsideTemp(): Double? = readValue("instrument.getOutCarTemperature")
    fun chargingPower(): Double? = readValue("charging.getChargingPower")
    fun isChargingPowerActive(): Boolean = (chargingPower() ?: 0.0) > 0.0
    fun remainingChargeMinutes(): Double? = readValue("charging.getChargingRestTime")

    /**
     * [haric] dışındaki kimliklerde iki anlığın sonuçları (durum ve değer) aynı mı; ölçüm
     * zamanları karşılaştırılmaz.
     */
    fun sameResults(diger: CarSnapshot, haric: Set<String>): Boolean {
        val anahtarlar = results.keys - haric
        if (anahtarlar != diger.results.keys - haric) return false
        return anahtarlar.all { k ->
            val a = results.getValue(k)
            val b = diger.results.getValue(k)
            a.durum == b.durum && a.deger == b.deger
        }
    }
}
