package d0

/**
 * The key lambda that Compose's items(list, key) builds for a lazy list: the key of the item at an
 * index is [key] applied to that item of [items]. [kind] only tells the call sites apart.
 */
class o_2(private val key: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    /** itemsIndexed's key: [indexedKey] gets the index and the item at it. */
    private var indexedKey: ((Any?, Any?) -> Any?)? = null

    /** The key lambda of itemsIndexed(list, key): the key of a row is [indexedKey] applied to its index and item. */
    constructor(indexedKey: (Any?, Any?) -> Any?, kind: Int, items: List<*>) : this({ it }, kind, items) {
        this.indexedKey = indexedKey
    }

    override fun invoke(index: Int): Any {
        val indexed = indexedKey
        return (if (indexed != null) indexed(index, items[index]) else key(items[index])) as Any
    }
}
