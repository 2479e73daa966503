package app.climate.ui

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The compressor icons [ClimateState.icon] picks from, each built lazily by [IconBuilder]:
 * standard is "bydKompresor", inactive "bydKompresorKapali", mode 2 "bydKompresorSogutma" and
 * mode 3 "bydKompresorIsitma".
 */
@Suppress("UNCHECKED_CAST")
object ClimateIcons {
    val standard: Lazy<ImageVector> get() = IconBuilder.pathA as Lazy<ImageVector>
    val inactive: Lazy<ImageVector> get() = IconBuilder.pathB as Lazy<ImageVector>
    val modeTwo: Lazy<ImageVector> get() = IconBuilder.pathC as Lazy<ImageVector>
    val modeThree: Lazy<ImageVector> get() = IconBuilder.pathD as Lazy<ImageVector>
}
