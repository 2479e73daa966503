/*
 * Builds the item lambda for a lazy list of cards: for each index it looks up the card, checks it
 * against the shared selectedCard, and wraps a CardGroup in a Box. The Box takes its z-order, size
 * callback (onSizeChanged, imported as e), graphics layer and pointer input from remembered helper
 * objects. Those helpers receive the caller's offsetState, alphaState and expandedState.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged as e
import androidx.compose.ui.zIndex
import app.components.CardGroup
import app.util.LocaleTable
import dashboard.CardType

/**
 * The returned lambda indexes cards directly, so an index beyond the list's size throws.
 */
internal fun cardItemContent(
    cards: List<CardType>,
    elevation: Float,
    context: Context,
    selectedCard: MutableState<CardType>,
    offsetState: MutableFloatState,
    alphaState: MutableFloatState,
    expandedState: MutableState<Boolean>,
    titleState: MutableState<String>,
    cardTexts: List<String>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val card = cards[index]
    val selected = selectedCard.value == card
    // The selected card is drawn above its neighbours.
    val displayIndex = if (selected) 1.0f else 0.0f

    val offsetUpdater = remember(elevation) { OffsetUpdater(elevation, offsetState) }
    val alphaUpdater = remember(selected) { AlphaUpdater(selected, alphaState) }
    val selectAction = remember(card, index, context) {
        // Keyed on card, index and context only, so changes in the state holders it receives do
        // not rebuild it.
        CardSelectAction(
            card,
            selectedCard,
            alphaState,
            index,
            context,
            offsetState,
            expandedState,
        )
    }

    Box(
        modifier = Modifier
            .zIndex(displayIndex)
            .e(offsetUpdater)
            .graphicsLayer(alphaUpdater)
            .pointerInput(card, index, selectAction),
    ) {
        // Numbering starts at one: index 0 shows "1. " followed by the card's title.
        val title = "${index + 1}. ${card.title()}"
        // The description key is built from the card's anahtar field; anahtar "x" reads the key
        // "kart.x.aciklama".
        val description = LocaleTable.text("kart." + card.anahtar + ".aciklama")

        CardGroup(title, description) {
            // The details get the item's index, the shared title and expanded states, and the
            // whole cardTexts list.
            CardDetails(index, context, titleState, card, cardTexts, expandedState)
        }
    }
}
