/*
 * Builds a fresh iterator on each iteration, chosen by iterKind. Kind 0 walks a File in a given
 * WalkDirection, and kind 1 uses the seed and next functions. Any other kind sorts a copy of a
 * source sequence with a comparator.
 */
package app.filewalk

class FileTreeSequence : Sequence<Any?> {
    val iterKind: Int // 0 = dosya ağacı yürüyüşü · 1 = üreteç · diğer = sıralanmış kopya
    val source: Any
    val extra: Any

    constructor(source: Any, iterKind: Int, extra: Any) {
        this.iterKind = iterKind
        this.source = source
        this.extra = extra
    }

    constructor(seed: () -> Any?, next: (Any?) -> Any?) {
        iterKind = 1
        source = seed
        extra = next
    }

    override fun iterator(): Iterator<Any?> {
        when (iterKind) {
            0 -> return FileTreeIterator(this)
            1 -> return MatchIterator(this)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val sortedList = (source as Sequence<Any?>).toMutableList()
                @Suppress("UNCHECKED_CAST")
                sortedList.sortWith(extra as Comparator<in Any?>)
                return sortedList.iterator()
            }
        }
    }
}
