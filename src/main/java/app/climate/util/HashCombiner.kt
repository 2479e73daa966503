package app.climate.util

/**
 * Text toolbar menu ids: an option's menu id and order are its index (copy 0, paste 1, cut 2,
 * select all 3), as in Compose's text action mode callback.
 */
object HashCombiner {
    fun toIndex(option: Int): Int = option
}
