package app.torvetro.ui2

import graphics.ColorValue
import units.Dimension

/**
 * ek, altMenu and aracSahnesi have defaults; ek precedes required fields, so positional callers
 * must name later arguments.
 */
data class Tema(
    val kimlik: String,
    val ad: String,
    val aciklama: String,
    val koyuMu: Boolean,
    val renk: ThemePalette,
    val ek: Map<String, Any> = emptyMap(),
    val yazi: ThemeLabels,
    val kose: Dimension,
    val arkaPlan: BackgroundStyle,
    val arkaRenkleri: List<androidx.compose.ui.graphics.Color>,
    val kokpit: CockpitStyle,
    val hareket: HandMotion,
    val altMenu: BottomMenuStyle = BottomMenuStyle.ORTA,
    val aracSahnesi: CarScene = DefaultCarScene,
)
