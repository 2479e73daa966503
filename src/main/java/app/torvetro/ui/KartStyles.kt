package app.torvetro.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.climate.theme.TextStyles

/** Kart yuzeylerinin paylastigi composition local'ler. */
object KartStyles {
    @JvmField
    val kartStyle = staticCompositionLocalOf<Any?> { null }
    /**
     * All three locals default to null, so a read outside any provider gets null instead of throwing.
     */
    @JvmField
    val kartStyleAlt = staticCompositionLocalOf<Any?> { null }
    @JvmField
    val kartStyleThird = staticCompositionLocalOf<Any?> { null }

    /** The cards' text at [size] design units and [weight] (TextStyles.createTextStyle). */
    @JvmStatic
    fun style(size: Int, weight: Int = 400): TextStyle = TextStyles.createTextStyle(size, weight, 0f, null)

    /** A card heading: like [style], with [letterSpacing] em. */
    @JvmStatic
    fun heading(letterSpacing: Float, size: Int, weight: Int): TextStyle = TextStyles.createTextStyle(size, weight, letterSpacing, null)

    /** A card's body text: like [style]. */
    @JvmStatic
    fun body(size: Int, weight: Int = 400): TextStyle = TextStyles.createTextStyle(size, weight, 0f, null)
}

/** Verilen sekille cam kart gorunumunu uygular. */
fun Modifier.camKart(
    sekil: RoundedCornerShape, vurgu: Boolean = true,
): Modifier = composed { camKartEfekti(vurgu, sekil, null, true) }

/**
 * The glass card look: the shape's surface in the current [kartStyle] card colour (the accented
 * one when [vurgu]), or [renk] when given, with a thin rim when [kenar] is set.
 */
@Composable
internal fun Modifier.camKartEfekti(vurgu: Boolean, sekil: Shape, renk: Color?, kenar: Boolean): Modifier {
    val sema = KartStyles.kartStyle.current as? CamColorScheme
    val zemin = renk ?: sema?.let { Color((if (vurgu) it.card else it.cardAlt).toULong()) } ?: Color.Unspecified
    val yuzey = this.clip(sekil).background(zemin, sekil)
    return if (kenar && sema != null) yuzey.border(1.dp, Color(sema.hat.toULong()), sekil) else yuzey
}
