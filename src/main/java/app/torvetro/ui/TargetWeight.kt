package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu

/**
 * Pairs a hedef with a weight; no range is enforced on weight.
 */
class TargetWeight(val hedef: CevreCozucu.Hedef, val weight: Float) {
    /** The target (hedef), as VehicleRenderer reads it. */
    val target: CevreCozucu.Hedef get() = hedef
}
