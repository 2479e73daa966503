package app.climate.theme

import androidx.compose.ui.graphics.Color

/*
 * The palette's colours as Color, under the names its Compose callers read. The order follows
 * the toString labels: z background, s1..s3 surfaces, c/c2 borders, y/y2/y3 texts, v accent,
 * vz accent background, vy text on accent, iyi success, dik warning, dikz warning background,
 * teh danger.
 */
val CarColorPalette.background: Color get() = Color(primaryColor.toULong())
val CarColorPalette.surface: Color get() = Color(secondaryColor.toULong())
val CarColorPalette.surface2: Color get() = Color(tertiaryColor.toULong())
val CarColorPalette.surface3: Color get() = Color(surfaceColor.toULong())
val CarColorPalette.border: Color get() = Color(accentColor.toULong())
val CarColorPalette.border2: Color get() = Color(accentVariant.toULong())
val CarColorPalette.text: Color get() = Color(textPrimary.toULong())
val CarColorPalette.textSecondaryColor: Color get() = Color(textSecondary.toULong())
val CarColorPalette.textMuted: Color get() = Color(iconColor.toULong())
val CarColorPalette.accent: Color get() = Color(dividerColor.toULong())
val CarColorPalette.accentBackground: Color get() = Color(borderColor.toULong())
val CarColorPalette.onAccent: Color get() = Color(errorColor.toULong())
val CarColorPalette.success: Color get() = Color(warningColor.toULong())
val CarColorPalette.warning: Color get() = Color(successColor.toULong())
val CarColorPalette.warningBackground: Color get() = Color(infoColor.toULong())
val CarColorPalette.danger: Color get() = Color(shadowColor.toULong())

/*
 * Role names other screens read on the palette (they import them by name), each one of the
 * sixteen colours above: the vehicle view's active / inactive step dots, the highlight of a
 * hint card, an error chip's container, cards and their variant, the overlay scrim and a
 * selected row.
 */
val CarColorPalette.active: Color get() = accent
val CarColorPalette.inactive: Color get() = textMuted
val CarColorPalette.highlight: Color get() = accent
/** The danger colour at the accentBackground's 15% alpha. */
val CarColorPalette.errorContainer: Color get() = danger.copy(alpha = 0.15f)
val CarColorPalette.card: Color get() = surface
val CarColorPalette.cardVariant: Color get() = surface2
val CarColorPalette.overlay: Color get() = background
val CarColorPalette.selectedBackground: Color get() = accentBackground
val CarColorPalette.selectedContent: Color get() = accent
/** The dashboard page's background (renderDashboard's full-screen box) and the floating bar's base colour. */
val CarColorPalette.cardMarginPx: Color get() = background
val CarColorPalette.overlayColor: Color get() = overlay

/** Builds a palette from Color values, in the constructor's order. */
fun CarColorPalette(
    background: Color, surface: Color, surface2: Color, surface3: Color, border: Color, border2: Color,
    text: Color, textSecondary: Color, textMuted: Color, accent: Color, accentBackground: Color,
    onAccent: Color, success: Color, warning: Color, warningBackground: Color, danger: Color, daytime: Boolean,
): CarColorPalette = CarColorPalette(
    background.value.toLong(), surface.value.toLong(), surface2.value.toLong(), surface3.value.toLong(),
    border.value.toLong(), border2.value.toLong(), text.value.toLong(), textSecondary.value.toLong(),
    textMuted.value.toLong(), accent.value.toLong(), accentBackground.value.toLong(), onAccent.value.toLong(),
    success.value.toLong(), warning.value.toLong(), warningBackground.value.toLong(), danger.value.toLong(), daytime,
)
