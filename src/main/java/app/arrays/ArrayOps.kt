/*
 * Binary searches over the first count entries of sorted primitive arrays, plus shared empty
 * arrays and a helper that throws IllegalArgumentException; each search returns either the found
 * index or an encoded insertion point.
 */
package app.arrays

object ArrayOps {
    fun binarySearchInt(count: Int, key: Int, array: IntArray): Int {
        var size = count - 1
        var low = 0
        while (low <= size) {
            val mid = (low + size) ushr 1
            val midValue = array[mid]
            if (midValue < key) {
                low = mid + 1
            } else {
                if (midValue <= key) {
                    return mid
                }
                size = mid - 1
            }
        }
        // When the key is not found, this returns -(insertion point) - 1; for example, key 4 in
        // [1, 3, 5] ends with low at 2 and returns -3.
        return low.inv()
    }

    fun binarySearchLong(array: LongArray, count: Int, key: Long): Int {
        var size = count - 1
        var low = 0
        while (low <= size) {
            val mid = (low + size) ushr 1
            val midValue = array[mid]
            if (midValue < key) {
                low = mid + 1
            } else {
                if (midValue <= key) {
                    return mid
                }
                size = mid - 1
            }
        }
        return low.inv()
    }

    fun throwIllegalArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = emptyArray<Any?>()
}
