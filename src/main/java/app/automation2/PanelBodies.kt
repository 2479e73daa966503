/*
 * Composes a panel column: kind 0 draws the body as a stack of cards, and any other kind wraps a
 * kind-0 copy of itself in a padded container. The nested copy receives the first ten constructor
 * values unchanged, so both levels share the same states and lists.
 */
package app.automation2

import app.climate.theme.CarColorPalette
import app.climate.ui.PanelContent
import app.input.localize
import kotlinx.coroutines.CoroutineScope
import app.trip.AppPreferences
import app.torvetro.ui.ContentSectionLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvetro.ui2.composeWith

// Content of the "PanelGovdesi" body (kind 0) and of the "YanPanel" wrapper around it
class PanelBodies(
val vehicleInfo: AppPreferences,
val allowed: Boolean,
val pendingItems: List<Any>,
val onAction: () -> Unit,
val theme: CoroutineScope,
val palette: CarColorPalette,
val expandedState: MutableState<Boolean>,
val focusState: MutableState<Int>,
val enabledState: MutableState<Boolean>,
val permittedItems: List<Any>,
val kind: Int
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Any? {
override fun invoke(p1: androidx.compose.foundation.layout.ColumnScope, composer: Composer, changed: Int): Any? {
    when (kind) { 0 -> {
    // Nothing changed and the composer may skip this group
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composeWith(composer) {
        // The first card has no title and gets the panel content with the callback, preferences,
        // scope, palette and the three states.
        showCard(null, null, null, S.f_2.c(-1291112684, PanelContent(allowed, onAction, vehicleInfo, theme, palette, expandedState, focusState, enabledState), composer).columnBody())
        showGaugeSection(vehicleInfo, allowed)
        showCard(null, localize("ys.s.izinli"), null, S.f_2.c(754324157, ContentSectionLambda(5, permittedItems, palette, allowed), composer).columnBody())
        // The pending card is shown only when there are pending items; the permitted card above is
        // always shown.
        if (pendingItems.isNotEmpty()) {
            showCard(null, localize("ys.s.bekleyen"), null, S.f_2.c(583226137, ContentLambda(pendingItems, 4, palette), composer).columnBody())
        }
        }
    }
} else -> {
    // Same skip test as kind 0: bit 0x10 set and bit 0x01 clear.
    if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composeWith(composer) { showPaddedContainer(S.f_2.c(-1799207656, PanelBodies(vehicleInfo, allowed, pendingItems, onAction, theme, palette, expandedState, focusState, enabledState, permittedItems, 0), composer).columnBody()) }
    }
} }
    // Both kinds return Unit.
    return Unit
}
}
