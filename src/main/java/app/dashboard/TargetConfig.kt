package app.dashboard

import app.torvetro.arac.byd.CevreCozucu

/**
 * Holds a CevreCozucu.Hedef together with a packed Long and a rectangle given as x, y, width and
 * height.
 */
class TargetConfig(
    val hedef: CevreCozucu.Hedef, val packed: Long,
    val x: Float, val y: Float, val width: Float, val height: Float
)
