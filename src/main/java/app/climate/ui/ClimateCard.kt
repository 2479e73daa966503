package app.climate.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A colour swatch of the status panel's legend: a rounded box filled with [color], sized by [modifier]. */
@Composable
fun ClimateCard(color: Color, modifier: Modifier = Modifier) {
    Box(modifier.background(color, RoundedCornerShape(4.dp)))
}
