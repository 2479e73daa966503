/*
 * Provides a mutable map that edits a hash trie taken from a PersistentHashMap and turns it back
 * into one with build. Each edit replaces root with whatever node the trie operation returns. The
 * builder itself is passed to that operation, so node code can report the old value through
 * replacedValue and change size through setSize. modCount rises with every size change, and
 * PersistentHashMapBuilderIterator checks it to fail fast.
 */
package app.persistent

import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap.Builder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilderValues
import app.util.MutableCounter
import app.util.OwnershipToken

open class PersistentHashMapBuilder(internal var persistentMap: PersistentHashMap) : AbstractMutableMap<Any?, Any?>(), Builder<Any?, Any?> {

    internal var root: BitmapTrieNode = persistentMap.root

    /**
     * put and remove clear this before the trie call and return it afterwards, so null means
     * either no previous value or a previous null.
     */
    internal var replacedValue: Any? = null

    final override var size: Int = persistentMap.size
        private set

    internal var ownership: OwnershipToken = OwnershipToken()

    final override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = FrameStats(0, this)

    final override val keys: MutableSet<Any?>
        get() = FrameStats(1, this)

    final override val values: MutableCollection<Any?>
        get() = PersistentHashMapBuilderValues<Any?, Any?>(this)

    var modCount = 0

    override fun get(key: Any?): Any? = root.get(key?.hashCode() ?: 0, 0, key)

    override fun containsKey(key: Any?): Boolean = root.containsKey(key?.hashCode() ?: 0, 0, key)

    final override fun put(key: Any?, value: Any?): Any? {
        replacedValue = null
        root = root.put(key?.hashCode() ?: 0, key, value, 0, this)
        return replacedValue
    }

    final override fun putAll(from: Map<out Any?, Any?>) {

        // Persistent maps and builders are merged trie to trie, with a builder snapshotted through
        // build first; any other map falls back to entry-by-entry puts.
        val map = when (from) {
            is PersistentHashMap -> from
            is PersistentHashMapBuilder -> from.build()
            else -> null
        }

        if (map == null) {
            super.putAll(from)
        } else {
            // counts the keys present in both maps
            val counter = MutableCounter()
            counter.count = 0
            val currentSize = size

            root = root.putAllFrom(map.root, 0, counter, this)

            // Shared keys are counted once, for example 3 current plus 4 incoming with 2 shared
            // gives 5.
            val newSize = currentSize + map.size - counter.count
            // Skipping setSize when only values changed leaves modCount alone, so open iterators
            // are not invalidated.
            if (currentSize != newSize) setSize(newSize)
        }
    }

    override fun remove(key: Any?): Any? {
        replacedValue = null
        // A null node result means the trie emptied, so root is set to EMPTY and never becomes
        // null.
        root = root.remove(key?.hashCode() ?: 0, key, 0, this) ?: BitmapTrieNode.EMPTY
        return replacedValue
    }

    final override fun remove(key: Any?, value: Any?): Boolean {
        val s = size
        root = root.removeEntry(key?.hashCode() ?: 0, key, value, 0, this) ?: BitmapTrieNode.EMPTY
        // Reports removal by comparing size before and after, which relies on the node code
        // calling setSize when it drops an entry.
        return s != size
    }

    final override fun clear() {
        root = BitmapTrieNode.EMPTY
        setSize(0)
    }

    override fun build(): PersistentHashMap {
        var result = persistentMap

        // With an unchanged root the same map instance is returned; otherwise a new map is made
        // and a fresh ownership token is installed.
        if (root != result.root) {
            ownership = OwnershipToken()
            result = PersistentHashMap(root, size)
        }

        // Stored so that a later build with no edits in between returns this same instance.
        persistentMap = result

        return result
    }

    fun setSize(newSize: Int) {
        size = newSize
        ++modCount
    }
}
