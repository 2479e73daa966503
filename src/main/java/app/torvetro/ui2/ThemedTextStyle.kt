package app.torvetro.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import app.climate.theme.TextStyles2

/** The body text style in the text colour of the theme in effect. */
@Composable
@ReadOnlyComposable
fun themedTextStyle(): TextStyle = TextStyles2.body.copy(color = ThemeLocal.current.palette.textColor)
