package app.torvetro.ui2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.torvetro.arac.R

/**
 * The presets' type faces (ThemePresets passes them to ThemeLabels as heading, number and label
 * families), built from the bundled res/font files as ComponentFactory builds its FontChoice faces.
 * Which file each preset name stands for is read from the presets' descriptions: grafit's calm thin
 * numbers (sans), pist's telemetry (tech), kronograf's watch dial (display, serif labels), ufuk's and
 * halka's map and gauge lines (geometric), neon's night grid (wide), keskin's sharp lines and neon's
 * labels (condensed), kutup's aurora (humanist).
 */
object Brushes {
    @JvmField
    val plain: FontFamily = FontFamily(
        Font(R.font.sans_extralight, FontWeight.ExtraLight),
        Font(R.font.sans_light, FontWeight.Light),
        Font(R.font.sans_regular, FontWeight.Normal),
        Font(R.font.sans_medium, FontWeight.Medium),
        Font(R.font.sans_semibold, FontWeight.SemiBold),
        Font(R.font.sans_bold, FontWeight.Bold),
    )

    @JvmField
    val asphalt: FontFamily = FontFamily(
        Font(R.font.tech_regular, FontWeight.Normal),
        Font(R.font.tech_medium, FontWeight.Medium),
        Font(R.font.tech_semibold, FontWeight.SemiBold),
        Font(R.font.tech_bold, FontWeight.Bold),
    )

    @JvmField
    val chrome: FontFamily = FontFamily(Font(R.font.display))

    @JvmField
    val leather: FontFamily = FontFamily(Font(R.font.serif))

    @JvmField
    val topo: FontFamily = FontFamily(Font(R.font.geometric))

    @JvmField
    val glow: FontFamily = FontFamily(Font(R.font.wide))

    @JvmField
    val mesh: FontFamily = FontFamily(
        Font(R.font.condensed_medium, FontWeight.Medium),
        Font(R.font.condensed_semibold, FontWeight.SemiBold),
    )

    @JvmField
    val aurora: FontFamily = FontFamily(Font(R.font.humanist))
}
