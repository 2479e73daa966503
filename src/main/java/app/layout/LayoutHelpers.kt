package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import app.scaling.Scaling

/** Sizes of the compiled screens in design pixels, divided by the screen's scale (Scaling). */
object LayoutHelpers {
    /** [modifier] with the height of [value] design pixels (a bar's thickness). */
    @JvmStatic
    fun sizedModifier(scale: Float, value: Int, modifier: Modifier): Modifier = Scaling.heightScaled(scale, value, modifier)

    /** Children [value] design pixels apart, in a row or a column. */
    @JvmStatic
    fun spacedArrangement(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Scaling.spacing(scale, value)
}
