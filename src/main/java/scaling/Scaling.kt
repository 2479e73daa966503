package scaling

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Design units to dp values: a design size divided by the screen's design scale (1.5). */
object Scaling {
    /** The design size [value] divided by [scale], as a dp value. */
    fun dp(scale: Float, value: Int): Float = value / scale

    /** [modifier] sized [width] design units wide (divided by [scale]) and [height] dp high. */
    fun size(width: Int, scale: Float, modifier: Modifier, height: Float): Modifier =
        modifier.size(width = (width / scale).dp, height = height.dp)

    /** [modifier] clipped to corners of [radius] design units (divided by [scale]). */
    fun rounded(scale: Float, radius: Int, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape((radius / scale).dp))
}
