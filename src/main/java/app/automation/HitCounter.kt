/*
 * Remapping function over a two-slot array, created when null: slot 0 counts every call, slot 1
 * only when success is true.
 */
package app.automation

internal class HitCounter(private val success: Boolean) : (Int, IntArray?) -> IntArray {
    override fun invoke(key: Int, stats: IntArray?): IntArray {
        val result = stats ?: IntArray(2)
        result[0]++
        if (success) result[1]++
        return result
    }
}
