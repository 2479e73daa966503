/*
 * Composes one card from a ViewState and a snapshot map of key entries. The card is a column with
 * a header, a weighted middle row and a bottom row of quick picks. The middle row shows the
 * current key's icon, the heading and an optional detail line, and a toggle wired to a remembered
 * RowActions. The bottom row turns recent keys into equal-width items, each with a remembered
 * ItemActions, and ends with a fixed "other" item. The entries map is read during composition, so
 * changes to it recompose this content.
 */
package app.torvetro.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvetro.arac.gosterge.ViewState
import common.ItemActions
import common.Spacing
import app.actions.LayoutMath
import app.i18n.Localization
import app.climate.theme.AppIcons
import theme.AppTypography
import app.climate.theme.ScreenState
import theme.TextSizes
import app.climate.theme.accent
import app.climate.theme.text

/**
 * Card content: header, the current key with its toggle, and a row of
 * quick-pick keys followed by an "other" entry.
 */
class VehicleInfoRow(
    private val title: String,
    private val subtitle: String?,
    private val level: Int,
    private val item: ViewState,
    private val colors: AppColors,
    private val key: String,
    private val caption: String,
    private val hint: ScreenState,
    private val entries: SnapshotStateMap<String, KeyEntry>,
    private val heading: String,
    private val detail: String
) {

    @Composable
    fun Content(layout: ColumnScope) {
        val statusItem = this.item
        // Read once and used for the icon colour, the toggle state and the highlighting of quick
        // picks.
        val active = statusItem.active
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Spacing.column(12, 1.5f)
        ) {
            CardHeader.Title(AppIcons.cardIcon, title, subtitle)

            // weight(1f) lets this row take the column height left over after the header and the
            // fixed-height bottom row.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.spacedBy((14f / 1.5f).dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val current = statusItem.current
                // With no current key, the icon renderer gets null for both the key and the entry.
                val statusEntry = if (current != null) entries[current] else null
                val statusIcon = LayoutMath.scaledDp(1.5f, 48)
                val statusColor = if (active) colors.accent else colors.textSecondary
                DashboardComponents.renderLeadingIcon(current, statusEntry, statusIcon, statusColor)

                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        heading,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.title.copy(color = colors.text, fontSize = TextSizes.scaled(22))
                    )
                    // The detail line appears only when the card has no subtitle.
                    if (subtitle == null) {
                        Text(
                            detail,
                            modifier = Modifier.padding(top = LayoutMath.scaledDp(1.5f, 4)),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.body.copy(color = androidx.compose.ui.graphics.Color(colors.textSecondary.toULong()), fontSize = TextSizes.scaled(16))
                        )
                    }
                }

                // A new RowActions is built only when caption, hint or subtitle changes; entries
                // is not a key, so a different map instance keeps the existing object.
                val onToggle = remember(caption, hint, subtitle) {
                    RowActions(caption, hint, subtitle, entries, 2)
                }
                // The toggle receives the inverse of active.
                ActionToggle.Toggle(key, !active, onToggle)
            }

            // Level 4 and above shows three quick picks, lower levels show two.
            val visibleCount = if (level >= 4) 3 else 2
            // "yansit" is appended and duplicates are removed before truncation. Example: recent
            // ["a", "yansit", "b"] gives ["a", "yansit"] with two slots; an empty recent list
            // gives only ["yansit"].
            val keys = (statusItem.recent + "yansit").distinct().take(visibleCount)
            Row(
                modifier = LayoutMath.scaledHeight(1.5f, 60, Modifier.fillMaxWidth()),
                horizontalArrangement = LayoutMath.scaledSpacing(1.5f, 8)
            ) {
                for (itemKey in keys) {
                    val keyLabel = DashboardComponents.labelFor(entries, itemKey)
                    val keyValue = entries[itemKey]
                    // An item is highlighted only while the card is active and it holds the
                    // current key.
                    val isStatusKey = active && itemKey == statusItem.current
                    val itemModifier = Modifier.weight(1f).fillMaxHeight()
                    // itemKey is part of the key, so each position rebuilds its ItemActions when a
                    // different key moves into it.
                    val onSelect = remember(caption, hint, subtitle, itemKey) {
                        ItemActions(itemKey, caption, hint, subtitle, entries, 8)
                    }
                    DashboardComponents.renderTitledItem(keyLabel, itemKey, keyValue, isStatusKey, itemModifier, onSelect)
                }
                val otherKeyLabel = Localization.text("kw.diger")
                val otherModifier = Modifier.weight(1f).fillMaxHeight()
                // Remembered without keys, so it is created once and kept across recompositions.
                val onOther = remember { PlainActions(6) }
                // Every item, including this one, has weight 1, so the row splits its width
                // equally.
                DashboardComponents.renderTitledItem(otherKeyLabel, null, null, false, otherModifier, onOther)
            }
        }
    }
}
