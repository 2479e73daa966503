package app.cache

/** A map that keeps at most [capacity] entries, dropping the least recently used one (RecordingHelper kind 5). */
class SizedCache(val capacity: Int) : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > capacity
}
