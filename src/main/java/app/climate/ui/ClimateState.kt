package app.climate.ui

import app.cache.MutableStateSlot
import app.cache.SlotPolicy
import app.cache.StateSlots
import app.collections.EmptyItems
import app.icons.IconImage
import app.input.localize
import app.torvetro.arac.byd.KompresorKurali

/**
 * Each slot is null or false until the first reading arrives, and the readers below pass null
 * through as "unknown".
 */
class ClimateState {
    val outsideTemperatureState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val insideTemperatureState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val acState: MutableStateSlot<Boolean?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverTemperatureState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerTemperatureState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val autoState: MutableStateSlot<Boolean?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val fanSpeedState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverSeatState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerSeatState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val driverAirState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val passengerAirState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val frontDefrostState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val rearDefrostState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val recirculationState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val syncState: MutableStateSlot<Boolean> = StateSlots.slotOf(false, SlotPolicy.equality)
    val airDirectionState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val compressorLevelState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val modeState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val powerState: MutableStateSlot<Boolean> = StateSlots.slotOf(false, SlotPolicy.equality)
    val powerLevelState: MutableStateSlot<Int?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val ionizerState: MutableStateSlot<Any?> = StateSlots.slotOf(null, SlotPolicy.equality)
    val itemsState: MutableStateSlot<List<*>> = StateSlots.slotOf(EmptyItems.instance, SlotPolicy.equality)

    fun icon(): IconImage {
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
