package app.graphics

import androidx.compose.ui.graphics.Color

/** The static side of Color (a value class) under the name its callers use, over raw packed values. */
object ColorValue {
    @JvmField
    val Black: Long = Color.Black.value.toLong()

    @JvmField
    val White: Long = Color.White.value.toLong()

    /** The base (light) colour the trip card's route band and car ring are drawn in. */
    @JvmField
    val base: Long = Color.White.value.toLong()

    @JvmField
    val TRANSPARENT: Long = Color.Transparent.value.toLong()

    /** The fill of the dial screen until its first ready state arrives (DashboardScreens.renderDashboard): black, like the cluster behind it. */
    @JvmField
    val fillColor: Long = Color.Black.value.toLong()

    /** Boxes a raw colour. */
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** copy(alpha = alpha) of a raw colour. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** Boxes a raw colour. */
    @JvmStatic
    fun box(value: Long): Color = Color(value.toULong())
}
