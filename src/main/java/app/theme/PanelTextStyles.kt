package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.climate.theme.TextStyles2
import app.torvetro.ui2.ThemeLocal

/** Body text in the theme's text colour. */
@Composable
fun bodyTextStyle(): TextStyle = TextStyles2.body.copy(color = ThemeLocal.current.palette.textColor)

/** Small text in the theme's muted colour. */
@Composable
fun smallTextStyle(): TextStyle = TextStyles2.small.copy(color = ThemeLocal.current.palette.textMuted)

/** Caption text in the theme's muted colour. */
@Composable
fun captionTextStyle(): TextStyle = TextStyles2.caption.copy(color = ThemeLocal.current.palette.textMuted)

/** The theme's corner radius for panels. */
@Composable
fun panelCornerRadius(): Dp = ThemeLocal.current.kose
