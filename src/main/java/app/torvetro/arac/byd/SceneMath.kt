package app.torvetro.arac.byd

/** Small helpers of the weather scene drawing. */
object SceneMath {
    /** [scale] times the value [x] of the way from [from] to [to]: (from + (to - from) * x) * scale. */
    fun mix(x: Float, from: Float, to: Float, scale: Float): Float = (from + (to - from) * x) * scale
}
