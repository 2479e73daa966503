package app.climate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui2.composeWith

/**
 * The content of one item of the bar's shortcut panel, by [kind]:
 * - 0, "klima": the climate cards that fit ([columns]), live from the car; a tap opens the climate
 *   panel, a long press starts editing;
 * - 1, "uygulamalar": the wide apps tile, which opens the apps panel;
 * - 2, a fixed button ("geri", "ev", "son" ...) ([navigationItem]).
 */
class SectionContent private constructor(
    private val kind: Int,
    private val layoutState: UiStateHolder,
    private val colors: CamColorScheme,
    private val actions: ParamBundle,
    private val columns: List<String>,
    private val key: String,
    private val metrics: ItemSizeMetrics,
) : (Composer, Int) -> Unit {
    constructor(layoutState: UiStateHolder, colors: CamColorScheme, actions: ParamBundle, columns: List<String>, kind: Int) :
        this(kind, layoutState, colors, actions, columns, "klima", layoutState.size.value)

    constructor(metrics: ItemSizeMetrics, actions: ParamBundle, layoutState: UiStateHolder, colors: CamColorScheme) :
        this(1, layoutState, colors, actions, emptyList(), "uygulamalar", metrics)

    constructor(key: String, layoutState: UiStateHolder, colors: CamColorScheme, actions: ParamBundle) :
        this(2, layoutState, colors, actions, emptyList(), key, layoutState.size.value)

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val editing = layoutState.isLoading()
        CompositionLocalProvider(styleLocal provides metrics) {
            when (kind) {
                0 -> {
                    // As the climate dialog does: one controller for the section, connected while it is shown.
                    val context = LocalContext.current.applicationContext
                    val scope = rememberCoroutineScope()
                    val climate = remember { ClimateState() }
                    val controller = remember { ClimateController(context, scope, climate) { } }
                    LaunchedEffect(Unit) { controller.connect(context) }
                    val callbacks = ClimateCallbacks(
                        controller = if (editing) null else controller,
                        onLongPress = { layoutState.editing.value = true },
                        onOpen = { actions.callback("ekran", "klima") },
                        onOpenClimate = { ClimateShortcuts.openAirConditioning(context) },
                    )
                    settingList(columns, climate, colors, callbacks)
                }
                1 -> tileItem(
                    ShortcutButton(null, itemTitle(key, emptyMap()), null, app.climate.theme.AppIcons.Recent),
                    colors,
                    false,
                    true,
                    if (editing) null else actions.onRecent,
                    if (editing) null else ({ layoutState.editing.value = true }),
                )
                else -> navigationItem(key, layoutState, colors, actions)
            }
        }
    }
}
