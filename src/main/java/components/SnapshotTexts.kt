package components

import app.i18n.AppLanguages
import app.input.localize
import app.torvetro.arac.byd.YetenekDeposu
import app.util.formatNumberWithUnit
import java.text.NumberFormat
import vehicle.ChargeStats
import vehicle.Gear
import vehicle.VehicleSnapshot

/*
 * The status screen's reading texts: each turns a reading of the car snapshot into the text shown, with a dash where
 * the car gives none.
 */

private const val DASH = "\u2014"

/** Readings older than this are not shown (the car sends them every few seconds while awake). */
private const val FRESH_MS = 60_000L

private fun number(value: Double, decimals: Int): String =
    NumberFormat.getInstance(AppLanguages.current.locale).apply {
        minimumFractionDigits = decimals
        maximumFractionDigits = decimals
    }.format(value)

/** [value] as a percentage with [decimals] fraction digits in the app language (AppLanguages.formatPercent), or a dash. */
fun percentText(decimals: Int, value: Double?): String = if (value == null) DASH else AppLanguages.formatPercent(decimals, value)

/** The battery charge in percent. */
fun batteryPercentText(snapshot: VehicleSnapshot?): String =
    percentText(0, snapshot?.value("statistic.getElecPercentageValue"))

/** The number with its unit, in the app language's digits. */
fun formatWithUnit(value: Double, decimals: Int, unit: String): String = formatNumberWithUnit(value, decimals, unit)

/** Lowest and highest cell voltage ("3.31–3.35 V"; the read plan gives them in volts), or the one known, or a dash. */
fun cellVoltageText(snapshot: VehicleSnapshot?): String {
    val low = snapshot?.value("STATISTIC_LOWEST_BATTERY_VOLTAGE")
    val high = snapshot?.value("STATISTIC_HIGHEST_BATTERY_VOLTAGE")
    return when {
        low != null && high != null -> number(low, 2) + "\u2013" + number(high, 2) + " V"
        low != null -> number(low, 2) + " V"
        high != null -> number(high, 2) + " V"
        else -> DASH
    }
}

/**
 * "DC" or "AC" for the running charge: the charge power above the vehicle's AC limit (dcEsikKw) is DC; without a
 * power reading the charge log's energy source decides. Null when not charging.
 */
fun chargeTypeLabel(snapshot: VehicleSnapshot?, stats: ChargeStats? = null): String? {
    if (snapshot == null || !snapshot.isCharging()) return null
    val power = snapshot.chargingPower()
    if (power != null && power > 0.0) {
        return if (power > YetenekDeposu.guncel.performans.dcEsikKw) "DC" else "AC"
    }
    return stats?.source?.uppercase()?.takeIf { it == "AC" || it == "DC" }
}

/** The door names in door order: front left, front right, rear left, rear right. */
fun doorNames(): List<String> = listOf(
    localize("kapi.1"), localize("kapi.2"), localize("kapi.3"), localize("kapi.4")
)

/** [snapshot] when it was taken within the last minute before [now], else null. */
fun freshSnapshot(snapshot: VehicleSnapshot?, now: Long): VehicleSnapshot? =
    snapshot?.takeIf { now - it.timestampMs <= FRESH_MS }

/** The gear's letter (P, R, N, D ...), null when unknown. */
fun gearLetter(gear: Gear?): String? = gear?.label

/** The lock state from the front-left door lock (2 locked, 1 open), null when unknown. */
fun isLocked(snapshot: VehicleSnapshot?): Boolean? =
    when (snapshot?.value("ota.getLFDoorLockState")?.toInt()) {
        2 -> true
        1 -> false
        else -> null
    }

/** The road slope in percent from the sensor reading; readings beyond ±60 % are dropped. */
fun slopePercent(raw: Double?): Double? = raw?.takeIf { it.isFinite() && kotlin.math.abs(it) <= 60.0 }

/** The slope as "12 %", null when unknown. */
fun slopeText(slope: Double?): String? = slope?.let { percentText(0, it) }
