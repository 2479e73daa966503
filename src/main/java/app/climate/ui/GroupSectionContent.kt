package app.climate.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import app.support.ActionBuckets
import app.torvetro.ui.CamColorScheme
import app.torvetro.ui2.composeWith

/**
 * A shortcut card of the panel's rounded group ([kind] 0): a tap opens a menu shortcut's entries or
 * runs the shortcut, a long press starts editing; while editing the card takes no taps. A crowded
 * panel ([ActionBuckets.crowded]) draws its cards without labels.
 */
class GroupSectionContent(
    private val item: ShortcutItem,
    private val colors: CamColorScheme,
    private val layoutState: UiStateHolder,
    private val buckets: ActionBuckets,
    private val actions: ParamBundle,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        val shortcut = item.descriptor
        val editing = layoutState.isLoading()
        CompositionLocalProvider(styleLocal provides layoutState.size.value) {
            tileItem(
                item.button,
                colors,
                buckets.crowded,
                false,
                if (editing) null else ({ if (shortcut.type == "menu") actions.primary(shortcut) else actions.secondary(shortcut) }),
                if (editing) null else ({ layoutState.editing.value = true }),
            )
        }
    }
}
