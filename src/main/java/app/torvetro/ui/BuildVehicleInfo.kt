package app.torvetro.ui

import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.AracModelleri
import app.torvetro.arac.byd.AracYetenekProfili
import app.torvetro.ui2.ComponentUtils
import app.trip.CarSnapshot
import app.trip.RangeSummary

/**
 * The range summary of [snapshot] for the car of [profile]: total, electric and fuel range, the
 * fuel level, energy mode and battery hold (SAVE) of a hybrid, and whether the driving-based
 * (personal) figures are shown: when the car gives no range of its own, or it runs on electricity
 * only and its battery capacity is known (as the battery gauge's RangeInfo decides).
 */
fun ComponentUtils.buildVehicleInfo(snapshot: CarSnapshot?, profile: AracYetenekProfili): RangeSummary {
    val total = snapshot?.totalRange()
    val fuel = snapshot?.fuelRange()
    val fromVehicle = total != null && total > 0.0
    return RangeSummary(
        total = total,
        electric = snapshot?.electricRange(),
        fuel = fuel,
        fuelPercent = AracModelleri.yakitYuzdesi(snapshot?.readValue("statistic.getFuelPercentageValue")),
        hybrid = profile.yetenekler.yakit || fuel != null,
        mode = snapshot?.energyMode(),
        socProtection = AracKomutlari.socKorumaAcikMi(snapshot?.readValue("charging.getSocSaveSwitch")?.toInt()),
        showsPersonal = !fromVehicle || (fuel == null && profile.bataryaKwh != null),
    )
}
