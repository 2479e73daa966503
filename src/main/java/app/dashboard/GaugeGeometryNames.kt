package app.dashboard

import androidx.compose.ui.geometry.Rect

// The road scene's (DashboardKt) names for the perspective geometry's members: the car image sits at
// (centerX, centerY) scaled by [scale]; distances ahead map to screen y and to pixels per metre.

/** The car image's left edge. */
val GaugeGeometry.carX: Float get() = centerX

/** The car image's top edge. */
val GaugeGeometry.carY: Float get() = centerY

/** The car image's scale (its 1000 x 380 design box times this). */
val GaugeGeometry.carWidth: Float get() = scale

/** The vanishing point's x (the scene's centre line). */
fun GaugeGeometry.pivotX(): Float = x

/** The vanishing point's y: the horizon. */
fun GaugeGeometry.horizonY(): Float = y

/** The car image's box ([GaugeGeometry.getBounds]). */
fun GaugeGeometry.carRect(): Rect = bounds

/** The distance ahead (m) seen at screen [y] ([GaugeGeometry.computeInverse]). */
fun GaugeGeometry.depthAt(y: Float): Float = computeInverse(y)

/** Pixels per metre across the road at [distance] ([GaugeGeometry.computeRatio]). */
fun GaugeGeometry.widthAt(distance: Float): Float = computeRatio(distance)

/** The sideways shift (px) of a road bent with [curvature] at [distance] ahead ([GaugeGeometry.computeTorque]). */
fun GaugeGeometry.bendOffset(distance: Float, curvature: Float): Float = computeTorque(distance, curvature)

/** This geometry with the car moved / scaled; the projection stays. */
fun GaugeGeometry.copy(carX: Float = this.carX, carY: Float = this.carY, carWidth: Float = this.carWidth): GaugeGeometry =
    GaugeGeometry(carX, carY, carWidth, offsetX, offsetY, maxValue, mass, spacing, length, thickness, angle)
