package app.climate.ui

import androidx.compose.runtime.MutableState
import app.cache.SlotPolicy
import app.cache.StateSlots
import kotlin.collections.List
import androidx.compose.ui.graphics.vector.ImageVector
import app.input.localize
import app.torvetro.arac.byd.KompresorKurali

/**
 * Each slot is null or false until the first reading arrives, and the readers below pass null
 * through as "unknown".
 */
class ClimateState {
    val outsideTemperatureState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val insideTemperatureState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val acState: MutableState<Boolean?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverTemperatureState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerTemperatureState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val autoState: MutableState<Boolean?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val fanSpeedState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverSeatState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerSeatState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverAirState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerAirState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val frontDefrostState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val rearDefrostState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val recirculationState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val syncState: MutableState<Boolean> = StateSlots.slotOf(false, SlotPolicy.equality)
    val airDirectionState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val compressorLevelState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val modeState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val powerState: MutableState<Boolean> = StateSlots.slotOf(false, SlotPolicy.equality)
    val powerLevelState: MutableState<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val ionizerState: MutableState<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val itemsState: MutableState<List<*>> = StateSlots.slotOf(emptyList<Any?>(), SlotPolicy.equality)

    fun icon(): ImageVector {
        val powerOn = powerState.value
        val mode = modeState.value
        val ac = acEnabled()
        // Order matters here. Power off wins first, then an explicit ac == false. A null ac falls
        // through to the mode check, and modes other than 2 and 3 get the standard icon.
        return when {
            !powerOn -> ClimateIcons.inactive.value
            ac == false -> ClimateIcons.standard.value
            mode == 2 -> ClimateIcons.modeTwo.value
            mode == 3 -> ClimateIcons.modeThree.value
            else -> ClimateIcons.standard.value
        }
    }

    fun compressorLit(): Boolean? {
        // The AC flag is passed as nullable, so KompresorKurali receives "unknown" rather than
        // false.
        return KompresorKurali.yanik(powerState.value, compressorLevelState.value, modeState.value, acEnabled())
    }

    fun acEnabled(): Boolean? {
        return acState.value
    }

    fun powerWarning(): String? {
        val value = powerLevelState.value
        var warning: String? = null
        if (value != null) {
            // A warning appears only for a known level outside 2..4. Levels 1 and 5 warn, 3 does
            // not, and null gives no warning.
            if (2 > value || value >= 5) {
                warning = localize("kl.gucYok")
            }
        }
        return warning
    }

    fun fanSpeed(): Int? {
        return fanSpeedState.value
    }

    fun autoEnabled(): Boolean? {
        return autoState.value
    }

    /**
     * Only these four keys are recognized, and any other seat name yields null. They are the same
     * passenger keys that ArgLambda kind 8 mirrors.
     */
    fun seatValue(seat: String): Int? {
        return when (seat) {
            "havaYolcu" -> passengerAirState.value
            "koltukYolcu" -> passengerSeatState.value
            "havaSurucu" -> driverAirState.value
            "koltukSurucu" -> driverSeatState.value
            else -> null
        }
    }
}
