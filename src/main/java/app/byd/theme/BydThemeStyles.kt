package app.byd.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2
import app.torvetro.ui2.ThemeLocal

// The byd pages' colours and text styles, from the theme in effect.

@Composable
@ReadOnlyComposable
fun accentColor(): Color = ThemeLocal.current.palette.accent

@Composable
@ReadOnlyComposable
fun mutedColor(): Color = ThemeLocal.current.palette.textMuted

@Composable
@ReadOnlyComposable
fun textColor(): Color = ThemeLocal.current.palette.textColor

/** The body text in the text colour. */
@Composable
@ReadOnlyComposable
fun bodyTextStyle(): TextStyle = TextStyles2.body.copy(color = textColor())

/** A field or section label in the muted colour. */
@Composable
@ReadOnlyComposable
fun labelTextStyle(): TextStyle = TextStyles2.label.copy(color = mutedColor())
