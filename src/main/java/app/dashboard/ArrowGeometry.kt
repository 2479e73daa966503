package app.dashboard

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path

/**
 * The road dial's two side trails (regen on the left, battery on the right) as the Kotlin drawing code reads them:
 * [TrailPath] with its packed points as Offsets.
 */
class ArrowGeometry(val trail: TrailPath) {
    constructor(compact: Boolean, large: Boolean) : this(TrailPath(compact, large))

    val radius: Float get() = trail.radius
    val length: Float get() = trail.length
    val offset: Float get() = trail.offset
    val startPoint: Offset get() = Offset(trail.startPoint)
    val midPoint: Offset get() = Offset(trail.midPoint)
    val endPoint: Offset get() = Offset(trail.endPoint)

    /** The point at [t] (0..1) along the trail's centre line on the given side ([TrailPath.interpolatedPoint]). */
    fun interpolatedPoint(t: Float, left: Boolean): Offset = Offset(trail.interpolatedPoint(t, left))

    /** The point at [t] on the trail's drawn segment on the given side ([TrailPath.pointAt]). */
    fun pointAt(t: Float, left: Boolean): Offset = Offset(trail.pointAt(t, left))

    /** The filled trail segment up to [fraction] on the given side ([TrailPath.buildSegment]). */
    fun buildSegment(fraction: Float, left: Boolean): Path = trail.buildSegment(fraction, left)

    /** The trail's centre (its middle point), where the side polylines end their lower stub. */
    val centerPoint: Offset get() = midPoint

    /** Where the last (highest) scale value is written on the given side: the end of the drawn segment. */
    fun getNeedlePivot(left: Boolean): Offset = pointAt(1f, left)
}
