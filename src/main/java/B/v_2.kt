package B

/**
 * The key lambda of Compose's items(list, key) for a lazy list, as d0.o_2, for key functions typed
 * (Any?) -> Any?: the key at an index is [key] applied to that item of [items]; [kind] only tells
 * the call sites apart.
 */
class v_2(private val key: (Any?) -> Any?, private val kind: Int, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index]) as Any
}
