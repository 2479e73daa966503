/*
 * Packs many one-argument lambdas into one Function1 class that holds a single Boolean flag; kind
 * picks how the flag is applied to the argument. Most branches set accessibility semantics, such
 * as selected state or content and state descriptions from localized keys, or mirror a graphics
 * layer horizontally. Kinds 20 to 22 return a copy of a settings object with one switch set to the
 * flag, and the fallback returns a Boolean test on a station. The argument is cast unchecked, so
 * each caller must pair kind with the matching receiver type.
 */
package app.climate.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.stateDescription
import app.cache2.Station
import app.input.localize
import app.support.AdbStep
import app.support.AdbStepReporter
import app.sync.ScreenWarningSettings

/** Several one-argument lambdas sharing one class; [kind] picks the body that runs. */
class SemanticsLambda2(@JvmField val flag: Boolean, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Side-effect branches return Unit, while kinds 20 to 22 and the fallback return a value that
     * the caller must use.
     */
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val source = value as GraphicsLayerScope
            // A scaleX of -1 mirrors the layer horizontally when flag is true, and 1 leaves it as
            // drawn. Kinds 3 and 23 share this body.
            source.scaleX = if (flag) -1f else 1f
            Unit
        }
        1 -> {
            val source = value as SemanticsPropertyReceiver
            // Marks the node selected for accessibility services exactly when flag is true. Kinds
            // 6 to 13, 15, 18 and 19 share this body.
            source.selected = flag
            Unit
        }
        2 -> {
            val source = value as SemanticsPropertyReceiver
            // The description and the state are both chosen from the same flag, so they always
            // describe the same position.
            source.contentDescription = localize(if (flag) "kl.kapat" else "kl.ac")
            source.stateDescription = localize(if (flag) "kl.durumAcik" else "kl.durumKapali")
            Unit
        }
        3 -> {
            val source = value as GraphicsLayerScope
            source.scaleX = if (flag) -1f else 1f
            Unit
        }
        4 -> {
            val source = value as AdbStep
            // Reports the step only when flag is false. With flag true the step is ignored and
            // Unit is returned.
            if (!flag) AdbStepReporter.report(source)
            Unit
        }
        5 -> {
            val source = value as SemanticsPropertyReceiver
            // The same pair of keys is used by kind 16.
            source.contentDescription = localize(if (flag) "cm.dortAc" else "cm.on2Ac")
            Unit
        }
        6 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        7 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        8 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        9 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        10 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        11 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        12 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        13 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        14 -> {
            val source = value as SemanticsPropertyReceiver
            // The description alternates between two keys depending on flag, with no state
            // description set.
            source.contentDescription = localize(if (flag) "kp.geri10" else "kp.ileri10")
            Unit
        }
        15 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        16 -> {
            val source = value as SemanticsPropertyReceiver
            source.contentDescription = localize(if (flag) "cm.dortAc" else "cm.on2Ac")
            Unit
        }
        17 -> {
            val source = value as SemanticsPropertyReceiver
            // The description is fixed, only the state follows flag, and the Switch role lets
            // accessibility services announce the node as a toggle.
            source.contentDescription = localize("ya.nobetci")
            source.stateDescription = localize(if (flag) "ya.acikCalisan" else "ya.kapaliCalisan")
            source.role = Role.Switch
            Unit
        }
        18 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        19 -> {
            val source = value as SemanticsPropertyReceiver
            source.selected = flag
            Unit
        }
        20 -> {
            val source = value as ScreenWarningSettings
            // Returns a new settings instance with only enabled changed, leaving the original
            // untouched. Kinds 21 and 22 do the same for sound and camera.
            source.copy(enabled = flag)
        }
        21 -> {
            val source = value as ScreenWarningSettings
            source.copy(soundEnabled = flag)
        }
        22 -> {
            val source = value as ScreenWarningSettings
            source.copy(cameraEnabled = flag)
        }
        23 -> {
            val source = value as GraphicsLayerScope
            source.scaleX = if (flag) -1f else 1f
            Unit
        }
        else -> {
            val source = value as Station
            // With flag true, a station passes only if at least one socket is DC. With flag false
            // every station passes, so a station with no sockets passes only when flag is false.
            if (flag) source.sockets.any { it.isDc } else true
        }
    }
}
