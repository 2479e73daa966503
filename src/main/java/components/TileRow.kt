package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.climate.theme.text
import app.climate.theme.textMuted
import app.torvetro.ui.LocalAppColors
import ui.AppTypography
import ui.TileData

/** Cards side by side, each with its caption, value and detail line; a value too wide for its card is drawn smaller. */
@Composable
fun TileRow(tiles: List<TileData>, modifier: Modifier) {
    val palette = LocalAppColors.current
    Row(modifier, horizontalArrangement = Arrangement.spacedBy((14 / 1.5f).dp)) {
        for (tile in tiles) {
            DashCard(Modifier.weight(1f), contentPadding = PaddingValues((18 / 1.5f).dp)) {
                Text(tile.label, maxLines = 2, style = AppTypography.label.copy(color = palette.textMuted))
                val valueStyle = AppTypography.style(-0.01f, 36, 600)
                Text(
                    tile.value,
                    maxLines = 1,
                    autoSize = TextAutoSize.StepBased(maxFontSize = valueStyle.fontSize),
                    style = valueStyle.copy(color = palette.text)
                )
                tile.detail?.let {
                    Text(it, maxLines = 1, style = AppTypography.label.copy(color = palette.textMuted))
                }
            }
        }
    }
}
