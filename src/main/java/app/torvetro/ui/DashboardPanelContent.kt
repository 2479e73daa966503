/*
 * Builds a column panel of titled sections from items, with the layout picked by variant. Variant
 * 0 emits one ComponentUtils.titledSection per string, each with a click action remembered per
 * row. Any other variant wraps a variant-0 instance, built from the same items and callbacks, in
 * ComponentUtils.paddedContainer.
 */
package app.torvetro.ui

import S.f_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.climate.ui.DeferredActionLambda
import app.torvetro.ui2.ComponentUtils
import s.x_2

internal class DashboardPanelContent(
    private val items: List<String>,
    private val onClick: () -> Unit,
    private val onChange: (Int) -> Unit,
    val variant: Int,
) : (androidx.compose.foundation.layout.ColumnScope, Composer, Int) -> Unit {
    override fun invoke(columnScope: androidx.compose.foundation.layout.ColumnScope, composer: Composer, flags: Int) {
        when (variant) {
            0 -> {
                // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping; the
                // other branch uses the same test.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    items.forEachIndexed { index, text ->
                        val showDivider = index > 0
                        // Every row opens a group with the same key, so each iteration keeps its
                        // own remembered action. That action is rebuilt when onClick, onChange or
                        // the row index changes. The first row (index 0) gets no divider.
                        composer.startReplaceGroup(324015298)
                        val invalid = composer.changed(onClick) or composer.changed(onChange) or composer.changed(index)
                        var cached = composer.rememberedValue()
                        if (invalid || cached === Composer.Empty) {
                            cached = DeferredActionLambda(onClick, onChange, index, 5)
                            composer.updateRememberedValue(cached)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val action = cached as () -> Unit
                        composer.endReplaceGroup()
                        ComponentUtils.titledSection(text, null, null, null, showDivider, null, action, null, composer, 0, 46)
                    }
                }
            }
            else -> {
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fullWidth = c_2.g(Modifier, 1.0f)
                    // The content is a fresh DashboardPanelContent with variant 0 that shares
                    // items, onClick and onChange, so both variants render the same rows.
                    val content = f_2.c(-2002269481, DashboardPanelContent(items, onClick, onChange, 0), composer)
                    ComponentUtils.paddedContainer(fullWidth, null, null, 0.0f, content, composer, 24582, 14)
                }
            }
        }
    }
}
