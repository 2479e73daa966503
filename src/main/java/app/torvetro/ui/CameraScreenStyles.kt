package app.torvetro.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.climate.theme.accent
import app.climate.theme.textMuted

/** The glass card look in [shape] filled with [color] (sheets that set their own surface). */
fun Modifier.camKart(shape: Shape, color: Color): Modifier = composed { camKartEfekti(true, shape, color, true) }

/** The glass card look of a chip or pill: the plain card colour in [shape], with its rim. */
fun Modifier.glassSurface(shape: Shape): Modifier = composed { camKartEfekti(false, shape, null, true) }

/** Secondary row text of the settings lists (values, trailing labels, row icons). */
val AppColors.bar40: Color get() = textMuted

/** The label colour of an emphasised (dismissable) row. */
val AppColors.emphasis: Color get() = accent
