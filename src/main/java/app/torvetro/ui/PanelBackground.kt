package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import app.climate.theme.surface

/** Clips to [shape] and fills it with the app's panel (surface) colour. */
fun Modifier.panelBackground(shape: Shape): Modifier = composed {
    clip(shape).background(LocalAppColors.current.surface, RectangleShape)
}

/** A card's surface: the panel background in [shape]. */
fun Modifier.surfaceCard(shape: Shape): Modifier = panelBackground(shape)

/** The themed surface of a sheet or field: the panel background in [shape]. */
fun Modifier.themedSurface(shape: Shape): Modifier = panelBackground(shape)
