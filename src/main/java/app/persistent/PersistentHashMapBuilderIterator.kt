/*
 * Walks the keys of a PersistentHashMapBuilder through the per-level path cursors of
 * TrieNodeBaseIterator. It throws ConcurrentModificationException once the builder's modCount no
 * longer matches. remove deletes the last returned key from the builder, and when more entries
 * remain it calls seek to rebuild the path down to the key that was up next, so iteration resumes
 * there in the changed trie.
 */
package app.persistent

import app.recording.ModifierExtensions
import java.util.ConcurrentModificationException
import java.util.NoSuchElementException

open class PersistentHashMapBuilderIterator(val map: PersistentHashMapBuilder, path: Array<TrieNode>) : TrieNodeBaseIterator(map.root, path), MutableIterator<Any?> {

    var expectedModCount = map.modCount

    var currentKey: Any? = null
    var canRemove = false

    tailrec fun seek(hash: Int, m: BitmapTrieNode, key: Any?, depth: Int) {
        var depth = depth
        var m = m
        val shift = depth * 5

        // Past depth 6 the node is a collision node: its whole buffer is key/value pairs, and the
        // key is found by scanning even positions, assuming it is present.
        if (shift > 30) {
            path[depth].reset(m.buffer, m.buffer.size, 0)

            while (path[depth].buffer[path[depth].position] != key) {
                path[depth].position += 2
            }

            index = depth
            return
        }

        // The hash segment at this shift selects the bitmap bit, which shows either an entry here
        // or a child to descend into.
        val bitIndex = 1 shl ModifierExtensions.indexSegment(hash, shift)

        when {
            m.hasValueAt(bitIndex) -> {
                path[depth].reset(m.buffer, Integer.bitCount(m.bitmap) * 2, m.valueIndex(bitIndex))
                index = depth
            }
            else -> {
                val j = m.childIndex(bitIndex)
                val childNode = m.childAt(j)
                path[depth].reset(m.buffer, Integer.bitCount(m.bitmap) * 2, j)
                depth += 1
                m = childNode
                seek(hash, m, key, depth)
            }
        }
    }

    final override fun next(): Any? {
        if (map.modCount != expectedModCount) throw ConcurrentModificationException()
        if (!hasNext()) throw NoSuchElementException()

        val k = path[index].let { it.buffer[it.position] }
        currentKey = k
        canRemove = true
        return super.next()
    }

    final override fun remove() {
        if (canRemove) {
            if (hasNext()) {
                if (!hasNext()) throw NoSuchElementException()
                // The key up next is read before the removal, then the path is rebuilt from the
                // builder's current root.
                val k = path[index].let { it.buffer[it.position] }
                map.remove(currentKey)
                seek(k.hashCode(), map.root, k, 0)
            } else {
                map.remove(currentKey)
            }
            currentKey = null
            canRemove = false
            // Resynced so the iterator's own removal does not trip the modification check.
            expectedModCount = map.modCount
        } else throw IllegalStateException()
    }

}
