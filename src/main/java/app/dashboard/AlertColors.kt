package app.dashboard

import androidx.compose.ui.graphics.Color

/** Warning colours of the dashboard drawing, raw as the draw calls take them. */
object AlertColors {
    /** A low 12 V battery: the dashboard's amber (the dark scene's current gear colour). */
    @JvmField
    val WARNING: Long = Color(0xFFFFB25C).value.toLong()
}
