package app.torvetro.ui

import androidx.compose.ui.graphics.Color

/*
 * The scheme's packed colours as Color, under the names its Compose callers read. Each name maps
 * to the field of that role (toString labels): fg main text, fg2 secondary text, fg3 muted text,
 * hat lines/borders, kart card, kartK alternate card, vurgu accent, iyi good, hata error, dolgu
 * fill, ters inverted (text on accent/selected), cubukUst/cubuk40/cubukAlt the bar gradient,
 * gunduz the daytime flag.
 */
private fun packed(value: Long): Color = Color(value.toULong())

val CamColorScheme.text: Color get() = packed(foreground)
val CamColorScheme.textPrimary: Color get() = packed(foreground)
val CamColorScheme.textColor: Color get() = packed(foreground)
val CamColorScheme.onSurface: Color get() = packed(foreground)
val CamColorScheme.titleColor: Color get() = packed(foreground)

val CamColorScheme.textSecondary: Color get() = packed(foreground2)
val CamColorScheme.secondary: Color get() = packed(foreground2)
val CamColorScheme.subtitleColor: Color get() = packed(foreground2)
val CamColorScheme.onSurfaceVariant: Color get() = packed(foreground2)

val CamColorScheme.textMuted: Color get() = packed(foreground3)
val CamColorScheme.muted: Color get() = packed(foreground3)
val CamColorScheme.mutedText: Color get() = packed(foreground3)
val CamColorScheme.hint: Color get() = packed(foreground3)
val CamColorScheme.onSurfaceDim: Color get() = packed(foreground3)
val CamColorScheme.iconTint: Color get() = packed(foreground3)

val CamColorScheme.border: Color get() = packed(hat)
val CamColorScheme.outline: Color get() = packed(hat)
val CamColorScheme.axisColor: Color get() = packed(hat)
val CamColorScheme.rim: Color get() = packed(hat)
val CamColorScheme.fill2: Color get() = packed(hat)

val CamColorScheme.surface: Color get() = packed(card)
val CamColorScheme.cardBackground: Color get() = packed(card)
val CamColorScheme.background: Color get() = packed(card)
val CamColorScheme.tile: Color get() = packed(card)
val CamColorScheme.panelBackground: Color get() = packed(card)
val CamColorScheme.surfaceVariant: Color get() = packed(cardAlt)
val CamColorScheme.artBackground: Color get() = packed(cardAlt)

val CamColorScheme.primary: Color get() = packed(accent)
val CamColorScheme.highlight: Color get() = packed(accent)
val CamColorScheme.buttonColor: Color get() = packed(accent)
val CamColorScheme.lineColor: Color get() = packed(accent)
val CamColorScheme.selectedText: Color get() = packed(accent)
val CamColorScheme.badge: Color get() = packed(accent)

val CamColorScheme.positive: Color get() = packed(good)
val CamColorScheme.negative: Color get() = packed(error)
val CamColorScheme.limitColor: Color get() = packed(error)

val CamColorScheme.onAccent: Color get() = packed(inverted)
val CamColorScheme.onInverted: Color get() = packed(inverted)

val CamColorScheme.gradientTop: Color get() = packed(barTop)
val CamColorScheme.gradientStart: Color get() = packed(barTop)
val CamColorScheme.gradientMiddle: Color get() = packed(bar40)
val CamColorScheme.gradientBottom: Color get() = packed(barBottom)
val CamColorScheme.gradientEnd: Color get() = packed(barBottom)

val CamColorScheme.isLight: Boolean get() = daytime
