package app.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Brush.sweepGradient around the packed [center]; [stops] (one per colour) spread them, null spaces them evenly. */
fun SweepBrush(center: Long, colors: List<Color>, stops: List<Float>?): Brush =
    if (stops == null) Brush.sweepGradient(colors, Offset(center))
    else Brush.sweepGradient(*stops.zip(colors).toTypedArray(), center = Offset(center))
