package app.torvetro.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Ustte `colorStart` renginde ince bir serit, altinda `colorStart`ten `colorEnd`e dikey gradyan cizer. */
fun ringPainter(colorStart: Color, progress: Float, colorEnd: Color): DrawScope.() -> Unit = {
    drawRect(color = colorStart, size = Size(size.width, 1f + progress))
    drawRect(
        brush = Brush.verticalGradient(
            listOf(colorStart, colorEnd), startY = progress, endY = size.height,
        ),
        topLeft = Offset(0f, progress),
        size = Size(size.width, size.height - progress),
    )
}

/** Soluk bir iz halkasi ve ustune tepeden baslayan, `fraction` oraninda sweep gradyanli yay cizer. */
fun yoldaBaskiDrawer(color: Color, colorMid: Color, fraction: Float): DrawScope.() -> Unit = {
    val stroke = 10.dp.toPx()
    drawCircle(
        color = Color(0x1FC8EBFF), radius = size.minDimension / 2f - stroke,
        style = Stroke(width = stroke),
    )
    val sweep = Brush.sweepGradient(listOf(color, colorMid, color))
    drawArc(brush = sweep, startAngle = -90f, sweepAngle = fraction * 360f,
        useCenter = false, topLeft = Offset(stroke, stroke),
        size = Size(size.width - 2f * stroke, size.height - 2f * stroke),
        alpha = 1f,
        style = Stroke(width = stroke, cap = StrokeCap.Round))
}
