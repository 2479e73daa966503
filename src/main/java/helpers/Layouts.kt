package helpers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/**
 * Layout helpers in design units: a design value drawn at `scale` design units per dp, so 12 at
 * 1.5 is 8 dp.
 */
object Layouts {
    /** A design length in dp, as the raw float the padding helpers take. */
    @JvmStatic
    fun scaled(scale: Float, value: Int): Float = value / scale

    /** Equal spacing of a design length, for rows, columns and flow rows. */
    @JvmStatic
    fun spacing(scale: Float, value: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy((value / scale).dp)

    /** [modifier] sized to a square of a design length. */
    @JvmStatic
    fun sized(size: Int, scale: Float, modifier: Modifier): Modifier = modifier.size((size / scale).dp)

    /** Same as [sized]; the name the icon rows call. */
    @JvmStatic
    fun sizedBy(size: Int, scale: Float, modifier: Modifier): Modifier = sized(size, scale, modifier)

    /** [modifier] clipped to rounded corners of a design radius. */
    @JvmStatic
    fun rounded(scale: Float, radius: Int, modifier: Modifier): Modifier =
        modifier.clip(RoundedCornerShape((radius / scale).dp))

    /** Adds a chip option: its key and its label. */
    @JvmStatic
    fun addOption(key: String, label: String, options: MutableList<Any?>) {
        options.add(key to label)
    }
}
