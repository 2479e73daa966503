/*
 * Maps a variant code to one settings update applied with the incoming value. Variants 0 and 1
 * take a String, 7 and 8 take an Int index, and every other variant takes a Boolean. Variants 0 to
 * 3 pass a TextSemanticsAction or a SemanticsLambda2 to DashboardComponents.updateDisplaySettings.
 * All higher variants pass a SettingToggleAction or a ListIndexAction to
 * CarControlScreensKt.saveSettings. Every call also receives context, stateA and stateB, and every
 * branch ends in Unit.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui.ListIndexAction
import app.torvetro.ui.SettingToggleAction
import app.torvetro.ui.TextSemanticsAction
import app.climate.ui.SemanticsLambda2
import app.torvetro.ui2.CarControlScreensKt
import app.torvetro.ui2.DashboardComponents

class ToggleHandler(
    val stateA: MutableState<Any?>,
    val variant: Int,
    val stateB: MutableState<Any?>,
    val context: Context,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        // A value of the wrong type for the variant throws ClassCastException at the cast, before
        // any update is requested. For example, variant 7 given a Boolean fails there.
        val unit = when (variant) {
            0 -> {
                val s = value as String
                DashboardComponents.updateDisplaySettings(
                    context, stateA, stateB, TextSemanticsAction(s, 19)
                )
                Unit
            }
            1 -> {
                val s = value as String
                DashboardComponents.updateDisplaySettings(
                    context, stateA, stateB, TextSemanticsAction(s, 20)
                )
                Unit
            }
            2 -> {
                val booleanValue = value as Boolean
                DashboardComponents.updateDisplaySettings(
                    context, stateA, stateB, SemanticsLambda2(booleanValue, 22)
                )
                Unit
            }
            3 -> {
                val booleanValue = value as Boolean
                DashboardComponents.updateDisplaySettings(
                    context, stateA, stateB, SemanticsLambda2(booleanValue, 21)
                )
                Unit
            }
            4 -> {
                val booleanValue = value as Boolean
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, SettingToggleAction(context, booleanValue, 6)
                )
                Unit
            }
            5 -> {
                val booleanValue = value as Boolean
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, SettingToggleAction(context, booleanValue, 4)
                )
                Unit
            }
            6 -> {
                val booleanValue = value as Boolean
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, SettingToggleAction(context, booleanValue, 7)
                )
                Unit
            }
            7 -> {
                val index = value as Int
                // ListIndexAction also receives stateA, the same state passed first to
                // saveSettings.
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, ListIndexAction(context, index, stateA, 5)
                )
                Unit
            }
            8 -> {
                val index = value as Int
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, ListIndexAction(context, index, stateA, 6)
                )
                Unit
            }
            else -> {
                // Any variant not matched above, such as 9 or a negative number, is treated as a
                // Boolean toggle with code 5.
                val booleanValue = value as Boolean
                CarControlScreensKt.saveSettings(
                    context, stateA, stateB, SettingToggleAction(context, booleanValue, 5)
                )
                Unit
            }
        }
        return unit
    }
}
