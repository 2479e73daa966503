package units

/** Design sizes to dp: a design [value] drawn at [scale] design units per dp, as the raw dp float. */
object DpScale {
    @JvmStatic
    fun of(scale: Float, value: Int): Float = value / scale
}
