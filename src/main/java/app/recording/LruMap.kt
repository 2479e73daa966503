package app.recording

/**
 * Erişim sırasına göre en eski girdiyi atan sınırlı önbellek; mode 0 için sınır 1024, diğerleri için 256 girdidir.
 */
class LruMap(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, private val mode: Int) : LinkedHashMap<String, Pair<Any?, Any?>>(initialCapacity, loadFactor, accessOrder) {
    override fun remove(key: String): Pair<Any?, Any?>? = when (mode) {
        0 -> super.remove(key)
        else -> super.remove(key)
    }

    override fun remove(key: String, value: Pair<Any?, Any?>): Boolean = when (mode) {
        0 -> super.remove(key, value)
        else -> super.remove(key, value)
    }

    override fun containsKey(key: String): Boolean = when (mode) {
        0 -> super.containsKey(key)
        else -> super.containsKey(key)
    }

    override fun containsValue(value: Pair<Any?, Any?>): Boolean = when (mode) {
        0 -> super.containsValue(value)
        else -> super.containsValue(value)
    }

    override fun get(key: String): Pair<Any?, Any?>? = when (mode) {
        0 -> super.get(key)
        else -> super.get(key)
    }

    override fun getOrDefault(key: String, defaultValue: Pair<Any?, Any?>): Pair<Any?, Any?> = when (mode) {
        0 -> super.getOrDefault(key, defaultValue)
        else -> super.getOrDefault(key, defaultValue)
    }

    /**
     * Runs after each insert: once size exceeds the limit the eldest entry is dropped, so mode 0
     * holds at most 1024 entries and the 1025th put evicts one. Eldest means least recently
     * accessed only when accessOrder is true.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Pair<Any?, Any?>>): Boolean = when (mode) {
        0 -> size > 1024
        else -> size > 256
    }
}
