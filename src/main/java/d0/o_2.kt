package d0

/**
 * The key lambda that Compose's items(list, key) builds for a lazy list: the key of the item at an
 * index is [key] applied to that item of [items]. [kind] only tells the call sites apart.
 */
class o_2(private val key: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index]) as Any
}
