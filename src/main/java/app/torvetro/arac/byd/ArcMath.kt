package app.torvetro.arac.byd

/** Small interpolation helpers of the dashboard's arcs and streaks. */
object ArcMath {
    /**
     * An alpha that grows with [t] (0..1) from [base] to [base] + [range], scaled by [scale]. Example: t 0.5,
     * base 0.6, range 0.4, scale 0.5 gives 0.4.
     */
    @JvmStatic
    fun fade(t: Float, base: Float, range: Float, scale: Float): Float = (base + range * t) * scale
}
