@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvetro.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * createTextStyle in its compiled form (explicit composer, defaults mask: bit 1 weight 400, bit 2 size factor 1,
 * bit 3 letter spacing 0): the gauge font at the gauge style's text size times the factor, in [color], with the
 * gauge shadow unless the style is compact or the plain TORVETRO mode is not bold.
 */
fun createTextStyle(
    color: Color,
    fontWeight: Int,
    fontSizeFactor: Float,
    letterSpacingEm: Float,
    composer: Composer,
    defaults: Int,
): TextStyle {
    val weight = if (defaults and 2 != 0) 400 else fontWeight
    val factor = if (defaults and 4 != 0) 1f else fontSizeFactor
    val spacing = if (defaults and 8 != 0) 0f else letterSpacingEm
    val style = composer.consume(LocalGaugeStyle)
    val mode = composer.consume(LocalDisplayMode)
    val font = fractionalSp(spacing, (style.textSize * factor).toInt(), weight)
    val noShadow = style.compact || mode == ChartEntry.TORVETRO && !style.bold
    return font.copy(color = color, shadow = if (noShadow) null else fractionalShadow())
}

/** The same for a packed colour (the CamColorScheme fields). */
fun createTextStyle(
    color: Long,
    fontWeight: Int,
    fontSizeFactor: Float,
    letterSpacingEm: Float,
    composer: Composer,
    defaults: Int,
): TextStyle = createTextStyle(Color(color.toULong()), fontWeight, fontSizeFactor, letterSpacingEm, composer, defaults)
