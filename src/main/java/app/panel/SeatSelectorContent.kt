/*
 * Renders camera choices inside a flow row, either for the primary camera (mode 0) or for an
 * optional secondary camera (any other mode). Each choice is a SeatComponents.radioOption whose
 * click action is a remembered ShowHistoryAction. That action carries the layout config, the
 * camera code, the context, the state and a mode flag.
 */
package app.panel

import android.content.Context
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.recording.LayoutConfig
import app.recording.SourceUtils
import app.input.localize
import app.torvetro.ui.StateActionWithValue

class SeatSelectorContent(
    val config: LayoutConfig,
    val context: Context,
    val state: MutableState<Any?>,
    val mode: Int
) {
    @Composable
    operator fun invoke(scope: FlowRowScope) {
        // Mode 0 marks the option equal to oem1Code. Label keys are chosen for codes 1, 2 and 3,
        // and every other code falls back to one shared key.
        if (mode == 0) {
            SourceUtils.PRIORITIES.forEach { cfg ->
                val label = localize(
                    when (cfg) {
                        1 -> "aa.kam.arka"
                        2 -> "aa.kam.sol"
                        3 -> "aa.kam.sag"
                        else -> "aa.kam.on"
                    }
                )
                val selected = config.oem1Code == cfg
                // The code is among the remember keys, so each option keeps its own action until
                // the config, context or state changes.
                val action = remember(context, state, SourceUtils, config, cfg) {
                    ShowHistoryAction(config, cfg, context, state, 0)
                }
                SeatComponents.radioOption(label, selected, action)
            }
        } else {
            // Other modes start with a "none" choice, selected while oem2Code is null, whose
            // action is a StateActionWithValue instead.
            val label = localize("dc.karmaYok")
            val secondary = config.oem2Code
            val selected = secondary == null
            val noneAction = remember(context, state, SourceUtils, config) {
                StateActionWithValue(config, context, state)
            }
            SeatComponents.radioOption(label, selected, noneAction)

            // The primary camera cannot also be picked as the secondary one
            SourceUtils.PRIORITIES.filter { it != config.oem1Code }.forEach { cfg ->
                val label = localize(
                    when (cfg) {
                        1 -> "aa.kam.arka"
                        2 -> "aa.kam.sol"
                        3 -> "aa.kam.sag"
                        else -> "aa.kam.on"
                    }
                )
                val selected = secondary != null && secondary == cfg
                val action = remember(context, state, SourceUtils, config, cfg) {
                    // The final argument 1 is what sets these actions apart from the primary
                    // list's 0.
                    ShowHistoryAction(config, cfg, context, state, 1)
                }
                SeatComponents.radioOption(label, selected, action)
            }
        }
    }
}
