package app.climate.ui

import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.VeriKurallari

/**
 * Klima panelinin araçtan okunan anlık durumu; okunamayan alanlar null. Koltuk, havalandırma ve
 * direksiyon okumaları yalnızca [comfortMode] true iken geçerlidir.
 */
internal data class ClimateSnapshot(
    val driverTemperature: Double?,
    val passengerTemperature: Double?,
    val openFlag: Boolean?,
    val frontDefrost: Boolean?,
    val rearDefrost: Boolean?,
    val innerAir: Boolean?,
    val fanSpeed: Int?,
    val comfortMode: Boolean,
    val driverHeating: Int?,
    val passengerHeating: Int?,
    val driverAirFlow: Int?,
    val passengerAirFlow: Int?,
    val steeringHeating: Boolean?,
    val direction: Int?,
    val directionCount: Int?,
    val mode: Int?,
    val ventilation: Boolean?,
    val heatPump: Boolean,
    val rawCompressor: Double?,
    val workMode: Int?,
)

/**
 * Klima aygıtının izinli okumalarından panel durumunu toplar. Koltuk ve direksiyon konfor
 * değerleri klima aygıtından okunamadığından [ClimateSnapshot.comfortMode] false döner.
 */
internal fun ClimateController.readClimateSnapshot(isInitial: Boolean): ClimateSnapshot {
    val heatPump = AracKomutlari.isiPompasiMi(context)
    return ClimateSnapshot(
        driverTemperature = AracKomutlari.acOku(context, "getTemprature", 1)?.let { VeriKurallari.klimaSicakligi(it) },
        passengerTemperature = AracKomutlari.acOku(context, "getTemprature", 2)?.let { VeriKurallari.klimaSicakligi(it) },
        openFlag = AracKomutlari.klimaAcikMi(context),
        frontDefrost = AracKomutlari.acOku(context, "getAcDefrostState", 1)?.let { it == 1 },
        rearDefrost = AracKomutlari.acOku(context, "getAcDefrostState", 2)?.let { it == 1 },
        innerAir = AracKomutlari.acOku(context, "getAcCycleMode")?.let { it == 1 },
        fanSpeed = AracKomutlari.klimaFani(context),
        comfortMode = false,
        driverHeating = null,
        passengerHeating = null,
        driverAirFlow = null,
        passengerAirFlow = null,
        steeringHeating = null,
        direction = AracKomutlari.acOku(context, "getAcWindMode"),
        directionCount = AracKomutlari.acOku(context, "getAcWindModeNum"),
        mode = AracKomutlari.acOku(context, "getAcTemperatureControlMode"),
        ventilation = AracKomutlari.acOku(context, "getAcVentilationState")?.let { it == 1 },
        heatPump = heatPump,
        rawCompressor = if (heatPump) null else AracKomutlari.acOku(context, "getAcCompressorMode")?.toDouble(),
        workMode = if (heatPump) AracKomutlari.acCalismaKipi(context) else null,
    )
}
