package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles

/**
 * Sizes of the status gauges (LocalGaugeStyle), in design units (divided by 1.5 for dp): [size]
 * the icon/gauge size (24 gives an 18dp bar), [textSize] the text size, [tileHeight] and
 * [framedTileHeight] the tile height plain and in frame mode (60 gives 40dp), [spacing] the gap
 * between tiles; [bold] the bold look, [compact] the compact look without text shadow.
 */
data class GaugeStyle(
    val size: Int = 24,
    val textSize: Int = 24,
    val tileHeight: Int = 60,
    val framedTileHeight: Int = 60,
    val spacing: Int = 12,
    val bold: Boolean = false,
    val compact: Boolean = false,
)

/** The app text style at [size] design units, [weight], with [letterSpacingEm] em spacing. */
fun fractionalSp(letterSpacingEm: Float, size: Int, weight: Int): TextStyle =
    TextStyles.createTextStyle(size, weight, letterSpacingEm, null)

/** Soft dark shadow under gauge text drawn over the picture (plain values: nothing in the tree gives them). */
fun fractionalShadow(): Shadow = Shadow(Color.Black.copy(alpha = 0.5f), Offset(0f, 1f), 4f)
