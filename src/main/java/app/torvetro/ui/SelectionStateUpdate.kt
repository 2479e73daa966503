/*
 * Updates a shared selection state from a callback argument, in one of two ways chosen by mode.
 * Mode 0 ignores the argument and stores the pair of value and Offset.Zero. Any other mode copies
 * the Selections held in the state and takes its region from the Otomasyon passed in.
 */
package app.torvetro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.torvetro.arac.otomasyon.Otomasyon
import app.automation.Selections

class SelectionStateUpdate(private val value: Int, private val state: MutableState<Any?>, private val mode: Int) : Function1<Any?, Unit> {
    public override fun invoke(startY: Any?) {
        when (mode) {
            0 -> {
                state.value = value to Offset.Zero
            }
            else -> {
                // The argument must be an Otomasyon and the state must already hold Selections, or
                // the casts fail.
                val rule = startY as Otomasyon
                val current = state.value as Selections
                val region = rule.region
                // A region still at the default radius takes the chosen radius when none is selected yet.
                state.value = current.copy(
                    region = if (region != null && (state.value as Selections).region == null && region.radius == 250) {
                        region.copy(radius = value)
                    } else {
                        region
                    }
                )
            }
        }
    }
}
