package app.scaling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Design-unit sizes of the compiled screens: a design value divided by the screen's scale (1.5) gives dp. */
object Scaling {
    /** [value] design units in dp. */
    @JvmStatic
    fun scaled(scale: Float, value: Int): Float = value / scale

    /** Clips to a rounded rectangle of [radius] design units. */
    @JvmStatic
    fun clipRounded(scale: Float, radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape((radius / scale).dp))

    /** A fixed height of [value] design units. */
    @JvmStatic
    fun heightScaled(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.height((value / scale).dp)

    /** Horizontal padding of [horizontal] dp (the compiled padding(horizontal, vertical) with the vertical side left at its default). */
    @JvmStatic
    fun paddingScaled(scale: Float, horizontal: Float, defaults: Int, modifier: Modifier): Modifier = modifier.padding(horizontal = horizontal.dp)

    /** Padding of [value] design units on every side. */
    @JvmStatic
    fun paddingAll(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.padding((value / scale).dp)

    /** Children spaced by [value] design units. */
    @JvmStatic
    fun spacing(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)
}
