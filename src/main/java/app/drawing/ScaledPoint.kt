package app.drawing

import androidx.compose.ui.geometry.Offset

/**
 * The point ([x], [y]) of a drawing made in its own units, scaled by [scale] and moved by
 * ([offsetX], [offsetY]) onto the canvas (SampleOperation fits its 100x40 car this way).
 */
fun scaledPoint(offsetX: Float, scale: Float, offsetY: Float, x: Float, y: Float): Offset =
    Offset(offsetX + x * scale, offsetY + y * scale)
