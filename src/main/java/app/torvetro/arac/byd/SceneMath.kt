package app.torvetro.arac.byd

/** Small arithmetic of the dashboard weather scenes. */
object SceneMath {
    /**
     * ([x] * [slope] + [base]) * [scale]: a rate that grows with [x] (band index, wind) applied to
     * [scale] (time, flake size). mix(2f, 4f, 10f, t) moves 18 units per second.
     */
    fun mix(x: Float, slope: Float, base: Float, scale: Float): Float = (x * slope + base) * scale
}
