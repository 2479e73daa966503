/*
 * Builds the content of a flow row with one round swatch per color index. The selected index gets
 * an accent ring, and tapping a swatch passes its index to onSelect.
 */
package app.automation2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.climate.theme.CarColorPalette
import app.ui.Dimens
import app.torvetro.arac.byd.V5Komutlari
import app.climate.theme.accent
import app.climate.theme.border

@OptIn(ExperimentalLayoutApi::class)
class ColorPickerRow(
    private val colors: List<Int>, private val selectedIndex: Int,
    private val uiState: CarColorPalette, private val prefix: String,
    private val onSelect: (Int) -> Unit,
) {
    val content: @Composable FlowRowScope.() -> Unit = {
        colors.forEach { idx ->
            val color = Color(V5Komutlari.ORTAM_RENKLERI[idx - 1].toLong())
            val shape = CircleShape
            // The outer ring is sized and clipped first, so the selection border and the click
            // area cover the whole circle while the fill sits inside the padding.
            val ring = Dimens.size(52, 1.5f, Modifier).clip(shape)
                .border(Dimens.dp(1.5f, 3), if (selectedIndex == idx) uiState.accent else Color.Transparent, shape)
            // Accessibility click label, for example the prefix's type label followed by " 3" for
            // index 3.
            val label = CommandLabels.typeLabel(prefix) + " " + idx
            // Kept across recompositions until onSelect or idx changes.
            val onClick = remember(onSelect, idx) { { onSelect(idx) } }
            Box(
                ring
                    .clickable(onClickLabel = label, role = Role.Button, onClick = onClick)
                    .padding((6.toFloat() / 1.5f).dp)
                    .clip(shape)
                    .background(color)
                    .border(Dimens.dp(1.5f, 1), uiState.border, shape)
            )
        }
    }
}
