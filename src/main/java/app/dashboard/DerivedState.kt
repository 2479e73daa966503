/*
 * A zero-argument lambda whose behaviour is picked by actionId: ids 0 to 27 each have a case, and
 * any other id takes the else branch. Ids 0 and 1 return a value, which is either the data or a
 * default chosen by the boolean flag. All other ids mutate the two shared states, either by
 * setting them directly or by handing both to ComposeScreens.selectItem or BydScreens.selectItem
 * with an action, and then return Unit. The casts assume each id is paired with states of matching
 * types and throw ClassCastException otherwise.
 */
package app.dashboard

import androidx.compose.runtime.MutableState
import app.home.HomePanel
import app.automation2.IdleState
import app.pairing.TaskAction
import app.consumption.ui.BydScreens
import app.torvetro.arac.gosterge.ConnectionState
import app.torvetro.arac.gosterge.GaugeAssistController
import app.torvetro.ui.ClearSessionAction
import app.torvetro.ui.CommunityMembership
import app.torvetro.ui.ComposeScreens
import app.torvetro.ui.DismissAction
import app.torvetro.ui.RefreshAction
import app.torvetro.ui.ResetSessionAction

class DerivedState(
    val flagState: MutableState<Any?>,
    val dataState: MutableState<Any?>,
    val actionId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val dismiss = DismissAction
        val refresh = RefreshAction
        val clear = ClearSessionAction
        val unit = Unit
        val data = dataState
        val flag = flagState
        return when (actionId) {
            // When the flag is true, the lambda returns a copy made by GaugeData.copy with null
            // and false arguments; the stored data is not written.
            0 -> if (flag.value as Boolean) {
                val value = data.value as GaugeData
                GaugeData.copy(value, null, null, false, false, false, null, 2621435)
            } else {
                data.value as GaugeData
            }
            1 -> if (flag.value as Boolean) {
                // A fresh default GaugeState is returned in place of the stored one, but the state
                // itself is left unchanged.
                GaugeState()
            } else {
                data.value as GaugeState
            }
            2 -> {
                // Both flag and data are set to the same false value.
                val off = false
                flag.value = off
                data.value = off
                unit
            }
            3 -> {
                flag.value = false
                val value2 = data.value as ConnectionState
                // The flag is cleared first in every case. selectMode("kapat", null) is then
                // called only when the connection is up in app mode, or when a permission is
                // pending.
                if ((value2.connected && value2.isAppMode) || (data.value as ConnectionState).isPermissionPending) {
                    GaugeAssistController.selectMode("kapat", null)
                }
                unit
            }
            4 -> {
                // Ids 4, 7, 10, 14 and 16 all pass ClearSessionAction; ids 5 and 11 pass
                // DismissAction, and ids 12 and 15 pass RefreshAction.
                ComposeScreens.selectItem(flag, data, clear)
                unit
            }
            5 -> {
                ComposeScreens.selectItem(flag, data, dismiss)
                unit
            }
            6 -> {
                ComposeScreens.selectItem(flag, data, ResetSessionAction)
                unit
            }
            7 -> {
                ComposeScreens.selectItem(flag, data, clear)
                unit
            }
            8 -> {
                // Ids 8 and 13 behave identically: the flag holds CommunityMembership(false) and
                // the data is emptied to "".
                flag.value = CommunityMembership(false)
                data.value = ""
                unit
            }
            9 -> {
                ComposeScreens.selectItem(flag, data, CommunityMembership(true))
                unit
            }
            10 -> {
                ComposeScreens.selectItem(flag, data, clear)
                unit
            }
            11 -> {
                ComposeScreens.selectItem(flag, data, dismiss)
                unit
            }
            12 -> {
                ComposeScreens.selectItem(flag, data, refresh)
                unit
            }
            13 -> {
                flag.value = CommunityMembership(false)
                data.value = ""
                unit
            }
            14 -> {
                ComposeScreens.selectItem(flag, data, clear)
                unit
            }
            15 -> {
                ComposeScreens.selectItem(flag, data, refresh)
                unit
            }
            16 -> {
                ComposeScreens.selectItem(flag, data, clear)
                unit
            }
            17 -> {
                // Ids 17 to 23 clear the flag to null and set the data to a specific value; ids 17
                // and 23 are identical.
                flag.value = null
                data.value = ""
                unit
            }
            18 -> {
                flag.value = null
                data.value = TaskAction.DEGISTIR
                unit
            }
            19 -> {
                flag.value = null
                data.value = TaskAction.YENI_KOD
                unit
            }
            20 -> {
                flag.value = null
                data.value = TaskAction.BAGLA
                unit
            }
            21 -> {
                flag.value = null
                data.value = true
                unit
            }
            22 -> {
                flag.value = null
                data.value = null
                unit
            }
            23 -> {
                flag.value = null
                data.value = ""
                unit
            }
            24 -> {
                // Ids 24 to 27 go through BydScreens.selectItem. The else branch repeats id 24, so
                // any unknown id also selects HomePanel.SECONDARY.
                BydScreens.selectItem(flag, data, HomePanel.SECONDARY)
                unit
            }
            25 -> {
                BydScreens.selectItem(flag, data, HomePanel.PRIMARY)
                unit
            }
            26 -> {
                BydScreens.selectItem(flag, data, HomePanel.TERTIARY)
                unit
            }
            27 -> {
                BydScreens.selectItem(flag, data, IdleState)
                unit
            }
            else -> {
                BydScreens.selectItem(flag, data, HomePanel.SECONDARY)
                unit
            }
        }
    }
}
