package app.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvetro.ui.DriveMode
import dashboard.CardStore
import dashboard.CardType
import dashboard.KartDuzeni

/**
 * The profile editor's add (kind 3): [card] goes to the end of the chosen mode's list ([modeState]) of the layout in
 * [profileState]; the layout keeps only cards allowed in that mode, at most 12 (KartDuzeni.listeyiKur), is saved
 * (CardStore.degistir, with undo history) and shown.
 */
class AddProfileAction(
    private val context: Context,
    private val card: CardType,
    private val profileState: MutableState<*>,
    private val modeState: MutableState<*>,
    private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val layout = profileState.value as KartDuzeni
        val mode = modeState.value as DriveMode
        val cards = ArrayList(layout.liste(mode))
        if (card !in cards) cards.add(card)
        val updated = layout.listeyiKur(mode, cards)
        CardStore.degistir(context, updated)
        (profileState as MutableState<Any?>).value = updated
        return Unit
    }
}
