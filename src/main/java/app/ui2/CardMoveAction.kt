/*
 * Moves a dragged card to a new slot when the drag ends. The drag offset divided by the slot
 * height gives how many slots to shift, and the drag state is cleared. If the slot changed, the
 * card list for the current mode is rebuilt and saved through CardStore.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import dashboard.CardType
import app.torvetro.ui.DriveMode
import dashboard.CardStore
import kotlin.math.roundToInt

class CardMoveAction(
    val index: Int,
    val context: Context,
    val card: CardType,
    val totalHeight: MutableFloatState,
    val scrollHeight: MutableFloatState,
    val positionState: MutableState<Any?>,
    val cardsState: MutableState<DriveMode>,
) : () -> Unit {
    override fun invoke() {
        // Number of card slots the drag offset covers.
        val delta = (totalHeight.floatValue / scrollHeight.floatValue).roundToInt()
        val target = delta + index
        positionState.value = null
        totalHeight.floatValue = 0f
        if (target != index) {
            var cfg = CardStore.kart.value
            val mode = cardsState.value
            val list = ArrayList(cfg.liste(mode))
            if (list.remove(card)) {
                // Example: with index 1, an offset of 240 and a height of 100, delta rounds to 2
                // and target is 3. On a list left with three cards after removal, coerceIn keeps
                // 3, so the card is appended at the end. If the card is missing, the config is
                // saved unchanged.
                list.add(target.coerceIn(0, list.size), card)
                cfg = cfg.listeyiKur(mode, list)
            }
            CardStore.degistir(context, cfg)
        }
    }
}
