/*
 * Paints a scaled top-down car diagram into a Compose DrawScope when invoked as a one-argument
 * function. Every position is a grid unit multiplied by one scale factor, so the drawing keeps its
 * proportions at any size. The body, its outline and two glass panels are emitted on each call.
 * The lamp marks and door lines depend on the DigitalTwin's indicator flags and door list, read at
 * the moment of drawing.
 */
package app.commands

import app.torvetro.ui2.ComponentUtils
import app.torvetro.ui2.VehicleUiHelpers
import app.trip.DigitalTwin

/** Draws the top-down car outline with indicator lamps and open doors. */
class GaugeDrawLambda(
    @JvmField val backgroundColor: Long,
    @JvmField val ringColor: Long,
    @JvmField val lineColor: Long,
    @JvmField val progress: DigitalTwin,
    @JvmField val dotColor: Long
) : Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless the receiver is a DrawScope; otherwise it always returns
     * Unit.
     */
    override fun invoke(receiver: Any?): Any? {
        val drawScope = receiver as androidx.compose.ui.graphics.drawscope.DrawScope
        // All coordinates are laid out on a 120-unit grid
        val dxLeft = c0.e_2.d(drawScope.size.packedValue) / 120.0F
        // Example: with a scale of 2 the body sits at (60, 24) px with size 120 × 252 px and
        // corner radius 52 px.
        val bodyX = 30 * dxLeft
        val bodyY = 12 * dxLeft
        val bodyOffset = ComponentUtils.offset(bodyX, bodyY)
        val bodyWidth = 60 * dxLeft
        val bodyHeight = 126 * dxLeft
        val bodySize = VehicleUiHelpers.size(bodyWidth, bodyHeight)
        val bodyRadius = 26 * dxLeft
        val bodyCorner = VehicleUiHelpers.cornerRadius(bodyRadius, bodyRadius)
        f0.d_2.r(drawScope, backgroundColor, bodyOffset, bodySize, bodyCorner, null, 0.0F, 240)
        // The outline reuses the body geometry, so its edge lies exactly over the filled body; the
        // first argument of outlineStroke is a width of 2 grid units.
        val outlineOffset = ComponentUtils.offset(bodyX, bodyY)
        val outlineSize = VehicleUiHelpers.size(bodyWidth, bodyHeight)
        val outlineCorner = VehicleUiHelpers.cornerRadius(bodyRadius, bodyRadius)
        val outlineStroke = f0.h_2(2 * dxLeft, 0.0F, 0, 0, null, 30)
        f0.d_2.r(drawScope, ringColor, outlineOffset, outlineSize, outlineCorner, outlineStroke, 0.0F, 224)
        val glassX = 38 * dxLeft
        val frontGlassOffset = ComponentUtils.offset(glassX, 40 * dxLeft)
        val glassWidth = 44 * dxLeft
        val frontGlassSize = VehicleUiHelpers.size(glassWidth, 22 * dxLeft)
        val smallRadius = 6 * dxLeft
        val frontGlassCorner = VehicleUiHelpers.cornerRadius(smallRadius, smallRadius)
        f0.d_2.r(drawScope, lineColor, frontGlassOffset, frontGlassSize, frontGlassCorner, null, 0.0F, 240)
        // The rear panel sits at grid row 96 and borrows lampY (18 units) as its height, so
        // changing lampY also resizes this panel.
        val rearGlassOffset = ComponentUtils.offset(glassX, 96 * dxLeft)
        val lampY = 18 * dxLeft
        f0.d_2.r(drawScope, lineColor, rearGlassOffset, VehicleUiHelpers.size(glassWidth, lampY),
                VehicleUiHelpers.cornerRadius(smallRadius, smallRadius), null, 0.0F, 240)
        // A null flag counts as off. Each side gets two marks of radius 6 units, at rows 18 and
        // 132, in column 36 for the left side and column 84 for the right.
        if (progress.leftIndicator == true) {
            val lampX = 36 * dxLeft
            f0.d_2.x(drawScope, dotColor, smallRadius, ComponentUtils.offset(lampX, lampY), null, 120)
            f0.d_2.x(drawScope, dotColor, smallRadius, ComponentUtils.offset(lampX, 132 * dxLeft), null, 120)
        }
        if (progress.rightIndicator == true) {
            val lampX = 84 * dxLeft
            f0.d_2.x(drawScope, dotColor, smallRadius, ComponentUtils.offset(lampX, lampY), null, 120)
            f0.d_2.x(drawScope, dotColor, smallRadius, ComponentUtils.offset(lampX, 132 * dxLeft), null, 120)
        }
        // Up to four doors: even index on the left side, first two at the front
        var startX = 0
        // startX counts every element, true or not, so each door keeps its slot by index. Index 0
        // → column 26, rows 52–76; 1 → column 94, rows 52–76; 2 → column 26, rows 86–110; 3 →
        // column 94, rows 86–110. Here yPx holds the column and xPx the row.
        for (snelliusAngle in B3.p_2.Y0(progress.doorsOpen, 4)) {
            if (snelliusAngle as Boolean? == true) {
                var yPx = if (startX % 2 == 0) 26.0f else 94.0f
                var xPx = if (startX < 2) 52.0f else 86.0f
                val doorX = yPx * dxLeft
                f0.d_2.o(drawScope, dotColor, ComponentUtils.offset(doorX, xPx * dxLeft), ComponentUtils.offset(doorX, (xPx + 24) * dxLeft),
                        4 * dxLeft, 1, null, 480)
            }
            startX += 1
        }
        return Unit
    }
}
