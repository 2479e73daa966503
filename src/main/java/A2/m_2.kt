package A2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Padding helpers under their shrunk name (the permissions page's buttons). */
object m_2 {
    /** [modifier] padded on every side by the design size [value] at design scale [scale]. */
    @JvmStatic
    fun D(scale: Float, value: Int, modifier: Modifier): Modifier = modifier.padding(Dp(scaledDp(scale, value)))
}
