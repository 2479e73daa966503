@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

fun clearElement(array: Array<Any?>, i: Int) {
    // Indexes at or past the end are ignored; i must not be negative.
    if (i < array.size) {
        array[i] = null
    }
}

// Converts the 64 bits as an unsigned value
fun toUnitDouble(value: Long): Double {
    // Shifting out the low 11 bits leaves at most 53 bits, which a double holds exactly, so only
    // the final addition rounds. ushr treats the sign bit as magnitude: -1L gives (2^53 - 1) *
    // 2048 + 2047, which rounds to 1.8446744073709552E19 rather than -1.0.
    return (value ushr 11).toDouble() * 2048 + (value and 0x7FFL).toDouble()
}
