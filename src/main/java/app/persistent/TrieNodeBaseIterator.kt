/*
 * Provides depth-first iteration over a hash trie using one cursor per level in path. In each
 * cursor, entries lie below capacity and child nodes lie from capacity to the end of the buffer.
 * advance keeps the cursor at index on an unread entry by descending into children through descend
 * and climbing back past exhausted levels. hasMore turns false once level 0 is used up.
 */
package app.persistent

import java.util.NoSuchElementException

abstract class TrieNodeBaseIterator(m: BitmapTrieNode, val path: Array<TrieNode>) : Iterator<Any?> {
    var index = 0
    var hasMore = true

    init {
        path[0].reset(m.buffer, Integer.bitCount(m.bitmap) * 2, 0)
        index = 0
        advance()
    }

    fun advance() {
        var n = index
        if (path[n].position < path[n].capacity) return

        while (n > -1) {
            var j = descend(n)
            if (j == -1 && path[n].position < path[n].buffer.size) {
                path[n].position++
                j = descend(n)
            }
            if (j != -1) {
                index = j
                return
            }

            if (n > 0) {
                // The parent moves past the child just finished, and the finished level is then
                // reset to an empty cursor.
                path[n - 1].position++
            }

            path[n].reset(BitmapTrieNode.EMPTY.buffer, 0, 0)
            n--
        }

        hasMore = false
    }

    /**
     * Returns the first level at or below j that has an unread entry, or -1 when level j has
     * nothing left at its position.
     */
    fun descend(j: Int): Int = when {
        path[j].position < path[j].capacity -> j
        path[j].position < path[j].buffer.size -> {
            val m = path[j].buffer[path[j].position] as BitmapTrieNode
            if (j == 6) {
                // the next level holds collision nodes, whose whole buffer is entries
                path[j + 1].reset(m.buffer, m.buffer.size, 0)
            } else {
                path[j + 1].reset(m.buffer, Integer.bitCount(m.bitmap) * 2, 0)
            }

            descend(j + 1)
        }
        else -> -1
    }

    final override fun hasNext(): Boolean = hasMore

    override fun next(): Any? {
        if (!hasMore) throw NoSuchElementException()

        val result = path[index].next()
        advance()
        return result
    }
}
