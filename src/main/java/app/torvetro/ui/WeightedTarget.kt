package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu

/** A tracked target at its painted point, with the weight (0..1) it is drawn with. */
data class WeightedTarget(val target: CevreCozucu.Hedef, val weight: Float)
