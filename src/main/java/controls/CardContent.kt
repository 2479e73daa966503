package controls

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.input.localize
import app.torvetro.ui.ActionButton
import app.torvetro.ui.DriveMode
import app.torvetro.ui2.composeWith
import dashboard.CardStore
import dashboard.CardType

/**
 * The content of one card in the card catalogue (CardListContent variant 1, the cards not yet in
 * the layout): its "pp.ekle" button, the card twin of the profile editor's add button
 * (climate.ui.ScreenContent kind 3). [cards] is the layout's current list for the shown mode, so the
 * button is off once it holds 12 cards (the most KartDuzeni.listeyiKur keeps). [modeState] holds
 * the shown DriveMode; a tap appends the card to that mode's list and selects it in [selectedState].
 * Compiled form: (ColumnScope, Composer, changed).
 */
class CardContent(
    @JvmField val cards: List<*>,
    @JvmField val context: Context,
    @JvmField val modeState: MutableState<*>,
    @JvmField val card: CardType,
    @JvmField val selectedState: MutableState<*>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) {
                val enabled = cards.size < 12
                val onAdd = remember(context, modeState, card) { { addCard() } }
                ActionButton(
                    localize("pp.ekle"),
                    modifier = Modifier.alpha(if (enabled) 1f else 0.45f),
                    onClick = { if (enabled) onAdd() },
                )
            }
        }
        return Unit
    }

    /** Appends [card] to the shown mode's list (kept only if the mode accepts it) and stores the layout. */
    @Suppress("UNCHECKED_CAST")
    private fun addCard() {
        val mode = modeState.value as DriveMode
        val layout = CardStore.kart.value
        val list = ArrayList(layout.liste(mode))
        if (card in list) return
        list.add(card)
        CardStore.degistir(context, layout.listeyiKur(mode, list))
        (selectedState as MutableState<Any?>).value = card
    }
}
