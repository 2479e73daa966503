package app.torvetro.arac.byd

/** The inlined arithmetic step of Cam16Color.toArgb (the CAM16 post-adaptation channels). */
object ArgbMath {
    /**
     * ([base] - [factor] * [value]) / [divisor]: e.g. the green channel (460 p2 - 891 a - 261 b) / 1403 is
     * divideResidual(b, 261, 460 p2 - 891 a, 1403).
     */
    @JvmStatic
    fun divideResidual(value: Float, factor: Float, base: Float, divisor: Float): Float = (base - factor * value) / divisor
}
