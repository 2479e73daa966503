package app.recording

import androidx.compose.ui.geometry.Offset

/** Points on curves for drawn paths. */
object CurveMath {
    /** The point at [t] (0..1) of the quadratic Bézier from [start] through control [control] to [end]. */
    @JvmStatic
    fun quadraticPoint(start: Offset, control: Offset, end: Offset, t: Float): Offset {
        val u = 1f - t
        return Offset(
            u * u * start.x + 2f * u * t * control.x + t * t * end.x,
            u * u * start.y + 2f * u * t * control.y + t * t * end.y,
        )
    }
}
