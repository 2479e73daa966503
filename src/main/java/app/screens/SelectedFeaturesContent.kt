package app.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.accentBackground
import app.climate.theme.surface
import app.climate.theme.text
import app.input.localize
import app.torvetro.ui.ActionButton
import app.torvetro.ui.DriveMode
import app.torvetro.ui.LocalAppColors
import app.torvetro.ui.textStyle
import dashboard.CardStore
import dashboard.CardType
import dashboard.KartDuzeni

/**
 * The cards of the chosen mode's list in the profile editor, in order. A tap picks a card ([pickedState]; it is
 * drawn lifted by [scaleState] and shifted by [offsetState], both reset when the pick changes) and shows its
 * controls: up and down ("pp.yukari" / "pp.asagi", KartDuzeni.tasi) and remove ("pp.cikar", the list rebuilt
 * without it). Every change is saved (CardStore.degistir) and shown ([profileState]). [gapPx] (the list's gap in
 * pixels) is the step of a dragged move; the buttons move by one place.
 */
class SelectedFeaturesContent(
    private val features: List<*>,
    private val gapPx: Float,
    private val context: Context,
    private val pickedState: MutableState<*>,
    private val scaleState: MutableFloatState,
    private val offsetState: MutableFloatState,
    private val modeState: MutableState<*>,
    private val profileState: MutableState<*>,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private fun save(layout: KartDuzeni) {
        CardStore.degistir(context, layout)
        (profileState as MutableState<Any?>).value = layout
    }

    @Suppress("UNCHECKED_CAST")
    private fun pick(card: CardType?) {
        (pickedState as MutableState<Any?>).value = card
        scaleState.floatValue = if (card != null) 1.03f else 1f
        offsetState.floatValue = 0f
    }

    override fun invoke(scope: LazyListScope) {
        scope.items(features.size) { index ->
            val card = features[index] as CardType
            val picked = pickedState.value == card
            val colors = LocalAppColors.current
            Column(
                Modifier.fillMaxWidth()
                    .graphicsLayer {
                        if (picked) {
                            scaleX = scaleState.floatValue
                            scaleY = scaleState.floatValue
                            translationY = offsetState.floatValue
                        }
                    }
                    .clip(RoundedCornerShape((16 / 1.5f).dp))
                    .background(if (picked) colors.accentBackground else colors.surface)
                    .clickable(role = Role.Button) { pick(if (picked) null else card) }
                    .padding((14 / 1.5f).dp),
                verticalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            ) {
                Text(card.title(), style = textStyle(19, 500).copy(color = colors.text))
                if (picked) {
                    val mode = modeState.value as DriveMode
                    Row(horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp)) {
                        if (index > 0) {
                            ActionButton(localize("pp.yukari"), onClick = {
                                save((profileState.value as KartDuzeni).tasi(mode, card, -1))
                            })
                        }
                        if (index < features.size - 1) {
                            ActionButton(localize("pp.asagi"), onClick = {
                                save((profileState.value as KartDuzeni).tasi(mode, card, 1))
                            })
                        }
                        ActionButton(localize("pp.cikar"), destructive = true, onClick = {
                            val layout = profileState.value as KartDuzeni
                            save(layout.listeyiKur(mode, ArrayList(layout.liste(mode).filter { it != card })))
                            pick(null)
                        })
                    }
                }
            }
        }
    }
}
