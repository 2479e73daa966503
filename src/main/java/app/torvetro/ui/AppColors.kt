package app.torvetro.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.CarColorPalette
import app.climate.theme.TextStyles
import app.climate.theme.accent
import app.climate.theme.accentBackground
import app.climate.theme.border
import app.climate.theme.onAccent
import app.climate.theme.success
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

/** Uygulama renkleri ("TorvetroRenkleri"). */
typealias AppColors = CarColorPalette

/** Geçerli uygulama renkleri; TextStyles.defaultTextStyle ile aynı yerel. */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<AppColors>
    get() = TextStyles.defaultTextStyle as ProvidableCompositionLocal<AppColors>

/** Uygulama yazı tipiyle, tasarım biriminde boyut ve kalınlık (TextStyles.createTextStyle). */
fun textStyle(size: Int, weight: Int = 400, letterSpacing: Float = 0f): TextStyle =
    TextStyles.createTextStyle(size, weight, letterSpacing, null)

/** The app colours under the glass-card role names its gauge callers read: main text, muted text, good. */
val AppColors.foreground: Color get() = text
val AppColors.foreground2: Color get() = textSecondaryColor
val AppColors.foreground3: Color get() = textMuted
val AppColors.good: Color get() = success

/** Names the screens of this package read on the app colours, each mapped to the palette colour of that role. */
val AppColors.heading: Color get() = text
val AppColors.subtle: Color get() = textMuted
val AppColors.link: Color get() = accent
val AppColors.progress: Color get() = accent
val AppColors.inverseText: Color get() = onAccent
val AppColors.siyah: Color get() = onAccent
val AppColors.hat: Color get() = border
val AppColors.fill: Color get() = surface
val AppColors.iconBackground: Color get() = accentBackground
