/*
 * Implements one two-argument callback whose behavior is chosen by kind; second is always a
 * MutableState, while first and third hold per-kind data that is cast at call time. Kind 0 handles
 * a pointer change over a slider, kind 1 sets a package name on a drive-mode place, kind 2 starts
 * a camera, and any other kind switches screen and run mode. The secondary constructors fix kind
 * to 3 and 2 and reorder their arguments into the primary slots.
 */
package app.climate.ui

import android.content.Context
import app.climate.theme.RunMode
import app.climate.theme.Screen
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.ui.DriveMode
import app.torvetro.ui.DriveSettingsStore
import app.torvetro.ui.Place
import java.util.LinkedHashMap
import kotlin.math.roundToInt
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class SettingsCallback(
    val kind: Int,
    val second: MutableState<Any?>,
    val first: Any?,
    val third: Any?
) : (Any?, Any?) -> Unit {

    /**
     * param becomes the state cleared on each call; the third argument receives the screen and the
     * second argument the run mode.
     */
    constructor(param: MutableState<Any?>, third: MutableState<Any?>, second: MutableState<Any?>) :
            this(3, param, second, third)

    /**
     * The map goes into first and the context into third; the state argument is the one set to the
     * chosen camera.
     */
    constructor(param: LinkedHashMap<*, *>, third: Context, second: MutableState<Any?>) :
            this(2, second, param, third)

    override fun invoke(str: Any?, str2: Any?) {
        when (this.kind) {
            0 -> {
                val asus = str as androidx.compose.ui.input.pointer.PointerInputChange
                asus.consume()
                val width = (this.first as MutableFloatState).floatValue
                // The position value is divided by the slider width and clamped to 0..1.
                val fraction = (c0.b_2.e(asus.position.packedValue) / width).coerceIn(0.0f, 1.0f)
                // This gives 17 to 33, e.g. fraction 0.5 gives 0.5 × 16 + 17 = 25.
                val dp = (fraction * 16 + 17).roundToInt()
                // The state is stored and the listener called only when the value changes, so
                // moves within the same step fire no repeat call.
                val num = this.second.value as Int?
                if (num == null || dp != num) {
                    this.second.value = dp
                    ((this.third as MutableState<*>).value as (Int) -> Unit).invoke(dp)
                }
            }
            1 -> {
                val place = str as Place
                val s = str2 as String
                // Nothing is saved while second holds true.
                if (!(this.second.value as Boolean)) {
                    val settings = DriveSettingsStore.currentSettings()
                    val mode = this.first as DriveMode
                    val id = settings.getItems(mode)
                    // Falls back to the single item of the same type when the exact item is not in the list
                    val indexOf = id.indexOf(place).takeIf { it >= 0 }
                        ?: id.indices.filter { id[it].type == place.type }.singleOrNull()
                    // An edit is built only when a match exists and its package differs. Two items
                    // of the same type make singleOrNull give null, so nothing is changed.
                    val updated = if (indexOf != null && (id[indexOf].packageName != s)) {
                        val mutable = id.toMutableList()
                        mutable[indexOf] = id[indexOf].copy(packageName = s)
                        settings.withItems(mode, mutable)
                    } else {
                        null
                    }
                    if (updated != null) {
                        DriveSettingsStore.saveByUser(this.third as Context, updated)
                    }
                }
            }
            2 -> {
                val cam = str as CamKontrolu.Cam
                val asus2 = str2 as Int
                // The camera starts only when it is a key in the map, and the state is set before
                // the start call.
                if ((this.first as LinkedHashMap<*, *>)[cam] != null) {
                    this.second.value = cam
                    CamKontrolu.baslat(this.third as Context, cam, asus2)
                }
            }
            else -> {
                val screen = str as Screen
                val runMode = str2 as RunMode
                // The first state is cleared before the screen and run mode are written.
                this.second.value = null
                (this.third as MutableState<Any?>).value = screen
                (this.first as MutableState<Any?>).value = runMode
            }
        }
    }
}
