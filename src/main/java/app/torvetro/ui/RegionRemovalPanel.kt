/*
 * Lays out one region card: a stat tile whose status text is built from the subtitle, then a row
 * of action buttons, then an optional content column. The removable, compact and showFillHint
 * flags decide which text, buttons and content appear, and the two callbacks are only passed on to
 * the buttons.
 */
package app.torvetro.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.input.localize

/** Bölge kartı: başlık + durum, altında eylem düğmeleri ve isteğe bağlı ek içerik. */
@Composable
private fun ColumnScope.RegionRemovalPanel(
    title: String, subtitle: String, removable: Boolean,
    icon: ImageVector, compact: Boolean,
    showFillHint: Boolean, content: @Composable ColumnScope.() -> Unit,
    enabled: Boolean, state: AppColors,
    actionLabel: String,
    onSelect: () -> Unit, onEdit: () -> Unit,
) {
    // When the region cannot be removed, a localized note goes on its own line after the subtitle;
    // otherwise the status text is the subtitle alone.
    val statusExtra = buildString {
        append(subtitle)
        if (!removable) {
            append('\n')
            append(localize("tp.kur.bolgeKaldirilamaz"))
        }
    }
    StatTile(
        title = title, statusExtra = statusExtra, icon = icon,
        onToggleContent = {
            StatusDot(
                active = compact,
                enabled = enabled,
                state = state,
            )
        },
    )

    Row(
        Modifier.padding(start = s(24), end = s(24), bottom = s(16)),
        horizontalArrangement = Arrangement.spacedBy(s(10)),
    ) {
        // The fill button appears only when showFillHint is set, and it calls onEdit rather than
        // onSelect.
        if (showFillHint) {
            Button(localize("tp.kur.doldurSec"), !compact, onClick = onEdit)
        }
        // The action button is always shown, takes both compact and removable, and calls onSelect.
        Button(actionLabel, compact, removable, onClick = onSelect)
    }
    // Ek içerik yalnızca geniş görünümde ve doldurma seçeneği varken
    if (!compact && showFillHint) Column(
        Modifier.fillMaxWidth().padding(start = s(24), end = s(24), bottom = s(20)),
        verticalArrangement = Arrangement.spacedBy(s(12)),
    ) { content() }
}
