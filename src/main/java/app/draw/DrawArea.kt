package app.draw

import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The draw scope under the name its callers cast to. Its draw calls with their compiled default masks
 * (DrawArea.drawLine / drawRoundRect / drawRoundRectBrush) are extensions of DrawScope's companion beside their caller
 * (app/transfer/DrawAreaCalls.kt).
 */
typealias DrawArea = DrawScope
