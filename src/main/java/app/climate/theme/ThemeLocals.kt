package app.climate.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** Tema yerelleri. Uygulama renkleri ve ölçek, TextStyles.defaultTextStyle yerelindedir. */
object ThemeLocals {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val localScale: ProvidableCompositionLocal<CarColorPalette> =
        TextStyles.defaultTextStyle as ProvidableCompositionLocal<CarColorPalette>

    @JvmField
    val localColors: ProvidableCompositionLocal<CarColorPalette> = localScale
}
