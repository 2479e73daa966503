package app.helpers

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.torvetro.arac.guncelleme.AracZamani
import app.torvetro.arac.guncelleme.ConnectionListener
import app.torvetro.arac.guncelleme.hucreNo

/** Gradient brushes with their compiled default masks, and the update cell bit, under the names their callers use. */
object Helpers {
    /**
     * A linear gradient of [colors] from [start] to [end] along the drawn line (the speed streaks pass their x
     * coordinates); [mask] bit 3 is the default tile mode (clamp), the only one callers use.
     */
    @JvmStatic
    fun verticalGradient(colors: List<Color>, start: Float, end: Float, mask: Int): Brush =
        Brush.horizontalGradient(colors, start, end)

    /** The bit of the update cell mask for [network] in the car state [window]; null when the state is unknown (hucreNo). */
    @JvmStatic
    fun scheduleBit(network: ConnectionListener, window: AracZamani): Int? = hucreNo(network, window)
}
