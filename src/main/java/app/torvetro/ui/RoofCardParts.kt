package app.torvetro.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.input.localize
import app.recording.ModifierExtensions

/** The colours a board card's label is drawn in (WidgetContentLambda's roof variant reads them as AppColors). */
typealias ItemAppearance = AppColors

/**
 * The roof card's option labels, in the order of the roof command's values (option i sends i + 1,
 * MultiLambda kind 22): open (AC 1), close (KAPAT 2), half (YARIM 3), stop (DUR 4) and, for the roof
 * only, vent (ARALIK 5; TavanKomutlari.gecerli allows 5 only for "tavan"). [perde] is the sunshade.
 */
fun ChartMath.buildTvCommands(perde: Boolean): List<String> {
    val keys = mutableListOf("tv.ac", "tv.kapat", "tv.yarim", "tv.dur")
    if (!perde) keys += "tv.aralik"
    return keys.map { localize(it) }
}

/** [modifier] drawn at [alpha] (a dimmed card while it is dragged or busy). */
fun ModifierExtensions.withAlpha(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

/** One slot of the roof card's list (ResultListPanel): the roof or the sunshade. */
typealias ResultEntry = AdSlotConfig

/**
 * The roof card's slot under the argument names ResultListPanel passes: [enabled] dims it while
 * dragged, [compact] lays label and options one above the other, [selection] holds the position
 * names, [showDetails] is passed to the label.
 */
@Composable
fun NavItemContent(
    entry: ResultEntry,
    modifier: Modifier,
    screenState: app.climate.theme.ScreenState,
    context: android.content.Context,
    enabled: Boolean,
    compact: Boolean,
    selection: List<*>,
    colors: AppColors,
    showDetails: Boolean,
) {
    @Suppress("UNCHECKED_CAST")
    NavItemContent(entry, modifier, screenState, context, enabled, compact, selection as List<String>, colors, showDetails)
}
