package app.torvetro.ui2

import graphics.ColorValue
import androidx.compose.ui.unit.Dp as Dimension

/**
 * ek, altMenu and aracSahnesi have defaults; ek precedes required fields, so positional callers
 * must name later arguments.
 */
data class Theme(
    val kimlik: String,
    val ad: String,
    val aciklama: String,
    val koyuMu: Boolean,
    @JvmField val palette: ThemePalette,
    val ek: Map<String, Any> = emptyMap(),
    val yazi: ThemeLabels,
    val kose: Dimension,
    val arkaPlan: BackgroundStyle,
    val arkaRenkleri: List<androidx.compose.ui.graphics.Color>,
    val kokpit: CockpitStyle,
    val hareket: HandMotion,
    val altMenu: BottomMenuStyle = BottomMenuStyle.ORTA,
) {
    /** The palette by role, packed as the compiled callers pass colours. */
    val colors: theme.ThemeColors get() = theme.ThemeColors(palette)

    /** Holds the compiled callers' statics (Theme.local). */
    companion object
}
