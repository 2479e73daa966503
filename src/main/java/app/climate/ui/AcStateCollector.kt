/*
 * Collects one snapshot of the car's climate and comfort state by querying AracKomutlari and
 * readBooleanSetting, range-checking each raw value and packing the results into a ClimateReading.
 * Seat, steering-wheel and airflow reads happen only when includeSeats is set. Temperatures are
 * decoded only when the unit query returns 1. The heat-pump flag decides whether the compressor or
 * the thermal value is filled. A control-mode change is stored in the shared
 * ClimateController.lastControlMode and reported through RecognitionUploader.
 */
package app.climate.ui

import app.input.readBooleanSetting
import app.input.toZeroBased
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.AracKomutlari
import app.torvetro.arac.byd.VeriKurallari

/**
 * AC + koltuk ısıtma/havalandırma durumu.
 */
class AcStateCollector internal constructor(
    private val prefs: ClimateController,
    private val includeSeats: Boolean,
) {
    /**
     * Temperatures are read before the mode comparison because the change event sends them in its
     * message.
     */
    fun collect(): ClimateReading {
        val context = prefs.context
        val seats = includeSeats

        // Sıcaklıklar yalnızca birim 1 okunduğunda çözülür.
        val temperatureUnitOk = AracKomutlari.acOku(context, "getTemperatureUnit") == 1
        // The list order is fixed: indices 0 to 4 are read back below as driver heat, passenger
        // heat, driver vent, passenger vent and steering wheel.
        val seatStates = if (seats) listOf(
            AracKomutlari.konforOku(context, "getSeatHeatingState", 1),
            AracKomutlari.konforOku(context, "getSeatHeatingState", 2),
            AracKomutlari.konforOku(context, "getSeatVentilatingState", 1),
            AracKomutlari.konforOku(context, "getSeatVentilatingState", 2),
            AracKomutlari.konforOku(context, "getSteeringWheelHeatingState"),
        ) else null
        val hvacMode = AracKomutlari.acOku(context, "getAcTemperatureControlMode")
        val driverTemp = if (temperatureUnitOk) AracKomutlari.acOku(context, "getTemprature", 1)?.let { VeriKurallari.klimaSicakligi(it) } else null
        val passengerTemp = if (temperatureUnitOk) AracKomutlari.acOku(context, "getTemprature", 2)?.let { VeriKurallari.klimaSicakligi(it) } else null
        val isHeatPump = AracKomutlari.isiPompasiMi(context)

        // Kip yalnızca değiştiğinde kaydedilir.
        if (hvacMode != ClimateController.lastControlMode) {
            ClimateController.lastControlMode = hvacMode
            // String concatenation turns missing temperatures into the text "null" in the message.
            RecognitionUploader.postEvent("klima.sync", "yardimci", "uyari", hash = "kip=" + (hvacMode ?: "okunamadi"), zarfMesaj = "surucu=" + driverTemp + " yolcu=" + passengerTemp)
        }

        // Any start state of 1 or more counts as on. For example, 2 gives true, 0 gives false and
        // an unreadable value gives null.
        val acPower = AracKomutlari.acOku(context, "getAcStartState")?.let { it >= 1 }
        val frontDefrost = readBooleanSetting(context, "getAcDefrostState", 1)
        val rearDefrost = readBooleanSetting(context, "getAcDefrostState", 2)
        val recircActive = readBooleanSetting(context, "getAcCycleMode")
        // Out-of-range fan levels are dropped. For example, 9 becomes null while 0 stays 0.
        val fanSpeed = AracKomutlari.acOku(context, "getAcWindLevel")?.takeIf { it in 0..7 }
        // This records only that seat reads were attempted. Individual entries may still be null.
        val seatsRead = seatStates != null
        val driverSeat = toZeroBased(seatStates?.get(0))
        val passengerSeat = toZeroBased(seatStates?.get(1))
        val driverVent = toZeroBased(seatStates?.get(2))
        val passengerVent = toZeroBased(seatStates?.get(3))
        // Only 1 and 2 map to a value (off and on). Null or any other code gives null.
        val steeringLevel = when (seatStates?.get(4)) {
            1 -> false
            2 -> true
            else -> null
        }
        // Without includeSeats, both airflow fields stay null even if the car could report them.
        val flowLevel = if (seats) AracKomutlari.acOku(context, "getAcWindMode")?.takeIf { it in 1..7 } else null
        val autoFlow = if (seats) AracKomutlari.acOku(context, "getAcWindModeNum")?.takeIf { it in 1..2 } else null
        // Only 0 and 1 are accepted, and they become false and true. Any other code becomes null.
        val ventilation = AracKomutlari.acOku(context, "getAcVentilationState")?.takeIf { it in 0..1 }?.let { it == 1 }
        // Together with the next line, at most one of compressor and thermal is non-null,
        // depending on isHeatPump.
        val compressor = if (isHeatPump) null else AracKomutlari.acOku(context, "getAcCompressorMode")
        val thermal = if (isHeatPump) AracKomutlari.acCalismaKipi(context) else null
        // The arguments are positional, so their order must follow ClimateReading's parameter
        // order.
        return ClimateReading(
            driverTemp,
            passengerTemp,
            acPower,
            frontDefrost,
            rearDefrost,
            recircActive,
            fanSpeed,
            seatsRead,
            driverSeat,
            passengerSeat,
            driverVent,
            passengerVent,
            steeringLevel,
            flowLevel,
            autoFlow,
            hvacMode,
            ventilation,
            compressor,
            thermal,
            isHeatPump
        )
    }
}
