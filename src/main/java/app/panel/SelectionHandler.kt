/*
 * Variant 0 only returns a new StateCleanupHandler over the same four states and context. Any
 * other variant treats the value as an index, runs a display-settings update, then stores the
 * matching target type in labelState and the setting picked for it in valueState.
 */
package app.panel

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui.StateUpdater
import app.nobet.AppUtils
import app.sync.ScreenWarningSettings
import app.torvetro.ui2.DashboardComponents

class SelectionHandler(
    val variant: Int,
    val labelState: MutableState<Any?>,
    val valueState: MutableState<Any?>,
    val optionsState: MutableState<Any?>,
    val selectionState: MutableState<Any?>,
    val context: Context,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (variant) {
            0 -> return StateCleanupHandler(
                labelState, valueState, optionsState, selectionState, context
            )
            else -> {
                val index = value as Int
                val updater = StateUpdater(labelState, valueState, 10)
                DashboardComponents.updateDisplaySettings(
                    context, optionsState, selectionState, updater
                )
                // The index must lie within AppUtils.targetTypes, and optionsState must hold a
                // ScreenWarningSettings, or the lookup and cast throw.
                labelState.value = AppUtils.targetTypes[index] as String
                val screenSettings = optionsState.value as ScreenWarningSettings
                valueState.value = AppUtils.pickSetting(screenSettings, labelState.value as String)
                return Unit
            }
        }
    }
}
