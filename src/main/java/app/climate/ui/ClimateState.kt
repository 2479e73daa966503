/*
 * Holds the climate panel's observable readings as Compose MutableState fields and derives display
 * choices from them. Each field starts as null, false or empty until a value is written. With
 * structural equality, assigning a value equal to the current one does not notify readers. The
 * helper methods combine fields: icon and compressorLit read active, level, power and ready
 * together, powerWarning checks fanLevel's range, and seatValue maps a seat key to one of the four
 * seat or vent settings.
 */
package app.climate.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.collections.List
import androidx.compose.ui.graphics.vector.ImageVector
import app.input.localize
import app.torvetro.arac.byd.KompresorKurali

class ClimateState {
    val outsideTemperatureState: MutableState<Any?> = mutableStateOf(null, structuralEqualityPolicy())
    val insideTemperatureState: MutableState<Any?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Klima açık mı. */
    val ready: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Sürücü ve yolcu sıcaklığı. */
    val driverSeatHeat: MutableState<Double?> = mutableStateOf(null, structuralEqualityPolicy())
    val climateMode: MutableState<Double?> = mutableStateOf(null, structuralEqualityPolicy())
    val autoState: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Fan seviyesi 1..7. */
    val seatHeat: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Koltuk ısıtma ve havalandırma seviyeleri 0..2. */
    val driverSeatSetting: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val passengerSeatSetting: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val driverVentSetting: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val passengerVentSetting: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Ön ve arka buz çözme. */
    val fanMode: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    val seatHeatLevel: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /** İç hava (devridaim). */
    val enabled: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Direksiyon ısıtma. */
    val recirculation: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /**
     * Sync and active are non-null and start as false, unlike the nullable fields, which use null
     * until a reading arrives.
     */
    val sync: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
    /** Hava yönü ve aracın yön kipi sayısı. */
    val airFlow: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val defrost: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Havalandırma kipi. */
    val compressorMode: MutableState<Boolean?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Ham kompresör okuması ve çalışma kipi. */
    val power: MutableState<Double?> = mutableStateOf(null, structuralEqualityPolicy())
    val level: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Isı pompası var mı. */
    val active: MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
    /** Aracın güç seviyesi 0..4. */
    val fanLevel: MutableState<Int?> = mutableStateOf(null, structuralEqualityPolicy())
    val ionizerState: MutableState<Any?> = mutableStateOf(null, structuralEqualityPolicy())
    /**
     * Starts as an empty list, so readers can iterate before any items are loaded.
     */
    val itemsState: MutableState<List<*>> = mutableStateOf(emptyList<Any?>(), structuralEqualityPolicy())
    /** Panelde gösterilen son ileti. */
    val zone: MutableState<String?> = mutableStateOf(null, structuralEqualityPolicy())
    /** Gönderilmekte olan komutlar. */
    val target: MutableState<Set<String>> = mutableStateOf(emptySet(), structuralEqualityPolicy())

    /**
     * Checks run in order: a false active gives the inactive icon whatever else is set; only ready
     * exactly false forces standard. Otherwise level 2 or 3 picks its own icon. For example,
     * active true, ready null and level 2 gives modeTwo.
     */
    fun icon(): ImageVector {
        val powerOn = active.value
        val mode = level.value
        val ac = acEnabled()
        return when {
            !powerOn -> ClimateIcons.inactive.value
            ac == false -> ClimateIcons.standard.value
            mode == 2 -> ClimateIcons.modeTwo.value
            mode == 3 -> ClimateIcons.modeThree.value
            else -> ClimateIcons.standard.value
        }
    }

    fun compressorLit(): Boolean? {
        // Power is truncated by toInt before KompresorKurali decides, so 2.9 is passed as 2, and a
        // null power stays null.
        return KompresorKurali.yanik(active.value, power.value?.toInt(), level.value, acEnabled())
    }

    fun acEnabled(): Boolean? {
        return ready.value
    }

    fun powerWarning(): String? {
        val value = fanLevel.value
        var warning: String? = null
        if (value != null) {
            // Any level outside 2..4 gives the kl.gucYok warning: 0, 1 and anything from 5 up
            // warn, while a null reading gives no warning.
            if (2 > value || value >= 5) {
                warning = localize("kl.gucYok")
            }
        }
        return warning
    }

    fun fanSpeed(): Int? {
        return seatHeat.value
    }

    fun autoEnabled(): Boolean? {
        return autoState.value
    }

    /**
     * Unrecognised seat keys return null, the same as a seat whose reading has not arrived.
     */
    fun seatValue(seat: String): Int? {
        return when (seat) {
            "havaYolcu" -> passengerVentSetting.value
            "koltukYolcu" -> passengerSeatSetting.value
            "havaSurucu" -> driverVentSetting.value
            "koltukSurucu" -> driverSeatSetting.value
            else -> null
        }
    }
}
