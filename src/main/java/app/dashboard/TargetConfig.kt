package app.dashboard

import app.torvetro.arac.byd.CevreCozucu

/**
 * Holds a CevreCozucu.Hedef together with its projected position (packed Offset) and the values
 * VehicleRenderer.filterTargets gives it in this order: strength (projection ratio), alpha, radius
 * and scale. Property names are the ones VehicleRenderer and GeometryComparator read.
 */
class TargetConfig(
    @JvmField val target: CevreCozucu.Hedef, val color: Long,
    val strength: Float, val alpha: Float, val radius: Float, @JvmField val scale: Float
)
