/*
 * Lays out a shortcut card as a full-size column: a header row with a clickable title area and a
 * switch, then either a centered message or shortcut tiles. A non-null message replaces the tiles
 * entirely. Each tile and each empty filler box has weight 1, so the slots split the remaining
 * height equally even when some are empty. The locked flag disables the header click, the switch
 * and every tile at once.
 */
package app.torvetro.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.climate.ui.Shortcut
import app.climate.theme.AppIcons
import app.torvetro.theme.AppTextStyles

/**
 * Kısayol kartının içeriği: başlık ve anahtar satırı, altında ya bir mesaj
 * ya da kısayol döşemeleri; boş yuvalar eşit boşluklarla doldurulur.
 */
@Composable
internal fun ColumnScope.DetailCardContent(
    message: String?,
    shortcuts: List<Shortcut>,
    slotCount: Int,
    locked: Boolean,
    onHeaderClick: () -> Unit,
    toggled: Boolean,
    onToggle: ((Boolean) -> Unit)?,
    title: String,
    colors: AppColors,
    onShortcutClick: (Shortcut) -> Unit,
) {
    // 6 / 1.5 gives 4 dp between the header, the message and the tiles.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy((6 / 1.5f).dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the title area all the width the switch leaves.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape((12 / 1.5f).dp))
                    .clickable(enabled = !locked, role = Role.Button, onClick = onHeaderClick)
            ) {
                CardHeader(AppIcons.shortcuts, title)
            }
            // The switch is enabled only when unlocked and a callback exists.
            val switchEnabled = !locked && onToggle != null
            // Keyed on toggled, so the lambda always sends the inverse of the current value:
            // toggled false calls onToggle(true). With onToggle null, the safe call makes it do
            // nothing.
            val onSwitchClick: () -> Unit = remember(onToggle, toggled) {
                { onToggle?.invoke(!toggled) }
            }
            CardSwitch(toggled, switchEnabled, onSwitchClick)
        }
        // The message box takes all remaining height and caps the text at three ellipsized lines.
        if (message != null) {
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = message,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTextStyles.body.copy(color = colors.textSecondary)
                )
            }
        } else {
            shortcuts.forEach { shortcut ->
                val onClick: (() -> Unit)? = if (locked) {
                    null
                } else {
                    // Keyed on the callback and the shortcut, so a handler is rebuilt only when
                    // either changes.
                    remember(onShortcutClick, shortcut) { { onShortcutClick(shortcut) } }
                }
                ShortcutTile(shortcut, Modifier.fillMaxWidth().weight(1f), onClick)
            }
            // Adds empty weighted boxes for unused slots: slotCount 4 with 3 shortcuts adds one.
            // If shortcuts outnumber slotCount, the count is negative, repeat runs zero times, and
            // every tile still gets an equal share.
            repeat(slotCount - shortcuts.size) {
                Box(Modifier.weight(1f))
            }
        }
    }
}
