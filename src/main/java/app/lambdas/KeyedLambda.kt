package app.lambdas

/** A lazy list row's key: [keyOf] of the item at the index in [items]; [kind] only tells the call sites apart. */
class KeyedLambda(
    private val keyOf: (Any?) -> Any,
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])
}
