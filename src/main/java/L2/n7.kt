package L2

/** R8-merged helpers under their shrunk name: TextUnit packing. */
object n7 {
    /** A raw text unit: the raw unit type (bits 32 to 39) with the value's float bits below it. */
    @JvmStatic
    fun q0(value: Float, unitType: Long): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)

    /** TextUnit's arithmetic check: an Unspecified unit (raw type 0) cannot be scaled. */
    @JvmStatic
    fun b0(raw: Long) {
        require(raw and 0xFF00000000L != 0L) { "Cannot perform operation for Unspecified type." }
    }
}
