/*
 * A LinkedHashMap that caps its size by dropping its eldest entry after each insert; with
 * accessOrder true, "eldest" means least recently read or written. Every lookup and removal
 * override passes straight to LinkedHashMap, the same in both mode branches, so mode only changes
 * the cap.
 */
package app.recording

/**
 * Erişim sırasına göre en eski girdiyi atan sınırlı önbellek; mode 0 için sınır 1024, diğerleri için 256 girdidir.
 */
class LruMap<K, V>(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean, private val mode: Int) : LinkedHashMap<K, V>(initialCapacity, loadFactor, accessOrder) {
    override fun remove(key: K): V? = when (mode) {
        0 -> super.remove(key)
        else -> super.remove(key)
    }

    override fun remove(key: K, value: V): Boolean = when (mode) {
        0 -> super.remove(key, value)
        else -> super.remove(key, value)
    }

    override fun containsKey(key: K): Boolean = when (mode) {
        0 -> super.containsKey(key)
        else -> super.containsKey(key)
    }

    override fun containsValue(value: V): Boolean = when (mode) {
        0 -> super.containsValue(value)
        else -> super.containsValue(value)
    }

    override fun get(key: K): V? = when (mode) {
        0 -> super.get(key)
        else -> super.get(key)
    }

    override fun getOrDefault(key: K, defaultValue: V): V = when (mode) {
        0 -> super.getOrDefault(key, defaultValue)
        else -> super.getOrDefault(key, defaultValue)
    }

    /**
     * Runs after each put. In mode 0, adding the 1025th entry makes size 1025 > 1024, so the
     * eldest entry is removed. Any other mode caps at 256.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>): Boolean = when (mode) {
        0 -> size > 1024
        else -> size > 256
    }
}
