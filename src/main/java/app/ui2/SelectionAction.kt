/*
 * Handles a tap on a profile and does nothing while expanded. If the current layout's ozel flag is
 * set, a first tap only marks the profile pending in stateB. Tapping that same instance again, or
 * any tap while ozel is false, clears the pending mark and saves through CardStore a new
 * KartDuzeni built from the profile's park, surus and sarj.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import dashboard.DuzenProfili
import dashboard.KartDuzeni
import dashboard.CardStore

class SelectionAction(
    val expanded: Boolean,
    val item: DuzenProfili,
    val context: Context,
    val stateA: MutableState<KartDuzeni>,
    val stateB: MutableState<DuzenProfili?>
) : () -> Unit {
    override fun invoke() {
        if (!expanded) {
            val state = stateA.value
            val selected = item
            val pending = stateB
            // Identity check: re-selecting the same preset applies it instead of marking it again
            if (state.ozel && pending.value !== selected) {
                pending.value = selected
            } else {
                pending.value = null
                val options = selected.sarj
                val groups = selected.park
                val entries = selected.surus
                val config = KartDuzeni(selected, groups, entries, options, false)
                CardStore.degistir(context, config)
            }
        }
    }
}
