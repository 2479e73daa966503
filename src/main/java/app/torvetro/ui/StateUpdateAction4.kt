/*
 * A one-argument callback that writes to, or reads from, one shared MutableState, with caseIndex
 * choosing how p1 is cast and handled. Most cases store p1, or a value built from it, and return
 * Unit. Cases 8 and 9 only read the state and return what they find, case 19 returns
 * ResumeEffectResult(3), and cases 4 and 20 act on p1 without writing the state. Each case casts
 * with `as`, so a wrong argument type throws ClassCastException, and any caseIndex above 28 falls
 * to the plain String store.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation.AutomationRule
import app.automation.Selections
import app.automation2.Network2
import app.input.localize
import app.recording.RecordingSession
import app.torvetro.arac.byd.CamKontrolu
import app.torvetro.plate.Plate

class StateUpdateAction4(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            p1 as RecordingSession; state.value = p1.filePath; Unit
        }
        1 -> {
            p1 as androidx.compose.ui.layout.LayoutCoordinates; state.value = c0.b_2(p1.a0(0L)); Unit
        }
        2 -> {
            p1 as String; state.value = p1; Unit
        }
        3 -> {
            p1 as Float
            val rounded = Q3.a_2.D(p1 / 25f) * 25f; state.value = rounded; Unit
        }
        4 -> {
            // Writes nothing; the state is only read to pick which localized key the receiver
            // gets.
            p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver; B0.t_2.f(
            p1,
            localize(if (ListDefaults.isPlaying(state)) "km.duraklat" else "km.oynat")
        ); Unit
        }
        5 -> {
            p1 as String; state.value = W3.k_2.w1(200, p1); Unit
        }
        6 -> {
            p1 as String; state.value = p1; Unit
        }
        7 -> {
            p1 as Network2; state.value =
            Wrapper(p1); Unit
        }
        8 -> {
            // The state must hold a list of pairs; returns the second value of the first pair
            // whose first equals p1, or null when there is no such pair, as with an empty list.
            p1 as String; (state.value as List<Pair<*, *>>).firstOrNull { it.first == p1 }?.second as String?
        }
        9 -> {
            p1 as String; (state.value as List<AutomationRule>).firstOrNull { it.code == p1 }?.name
        }
        10 -> {
            p1 as String; state.value = p1; Unit
        }
        11 -> {
            p1 as String; state.value = p1; Unit
        }
        12 -> {
            p1 as List<*>; state.value = p1; Unit
        }
        13 -> {
            p1 as String; state.value = p1; Unit
        }
        14 -> {
            p1 as Boolean; state.value = p1; Unit
        }
        15 -> {
            p1 as androidx.compose.ui.text.input.TextFieldValue; state.value =
            androidx.compose.ui.text.input.TextFieldValue.b(p1, W3.k_2.w1(32, p1.a.a)); Unit
        }
        16 -> {
            p1 as Selections; state.value = p1; Unit
        }
        17 -> {
            p1 as String; state.value = p1; Unit
        }
        18 -> {
            // The state must already hold a Selections; copy replaces only phones and keeps every
            // other field.
            p1 as List<*>; state.value =
            (state.value as Selections).copy(phones = p1 as List<Nothing>); Unit
        }
        19 -> {
            // Adds one to the stored Number on each run, so 4 becomes 5; a null state throws on
            // the cast.
            p1 as androidx.lifecycle.compose.LifecycleResumePauseEffectScope; state.value = ((state.value as Number).toInt() + 1); ResumeEffectResult(3)
        }
        20 -> {
            // The state holds a function, not a number; it is called on every run, so alpha
            // follows its latest result.
            p1 as androidx.compose.ui.graphics.GraphicsLayerScope; p1.alpha = ((state.value as () -> Number)()).toFloat(); Unit
        }
        21 -> {
            p1 as CamKontrolu.Cam; state.value = p1; Unit
        }
        22 -> {
            p1 as String; state.value = Plate.normalizePlate(p1); Unit
        }
        23 -> {
            p1 as Boolean; state.value = p1; Unit
        }
        24 -> {
            p1 as String; state.value = W3.k_2.w1(80, p1); Unit
        }
        25 -> {
            p1 as String; state.value = W3.k_2.w1(254, p1); Unit
        }
        26 -> {
            p1 as String; state.value = W3.k_2.w1(128, p1); Unit
        }
        27 -> {
            // Locale.ROOT keeps the uppercasing the same on any device locale. Then only letters,
            // digits and '-' are kept, so "ab 12-c!" becomes "AB12-C" before it goes to W3.k_2.w1
            // with 16.
            p1 as String; state.value =
            W3.k_2.w1(16, p1.uppercase(java.util.Locale.ROOT).filter { it.isLetterOrDigit() || it == '-' }); Unit
        }
        28 -> {
            p1 as String; state.value = p1; Unit
        }
        else -> {
            p1 as String; state.value = p1; Unit
        }
    }
}
