package graphics

/**
 * A 4×4 transform's sixteen values in a box (row-major, as Compose's Matrix keeps them): what the
 * per-thread matrix supplier (FloatArrayFactory) hands out, each box with its own array.
 */
class FloatArrayBox(@JvmField val values: FloatArray) {
    companion object {
        /** A new identity matrix's values. */
        @JvmStatic
        fun newArray(): FloatArray = floatArrayOf(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f,
        )
    }
}
