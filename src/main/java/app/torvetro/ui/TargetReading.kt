/*
 * Holds an immutable reading: a CevreCozucu.Hedef with three float measurements.
 */
package app.torvetro.ui

import app.torvetro.arac.byd.CevreCozucu

class TargetReading(
    val hedef: CevreCozucu.Hedef,
    val loudness: Float,
    val noiseLevel: Float,
    val peakFrequency: Float,
)
