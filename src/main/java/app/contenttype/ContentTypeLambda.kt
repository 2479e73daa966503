package app.contenttype

/**
 * A lazy list row's content type with the items first: the row is picked from [items] by index and no
 * type is given (null), as [app.climate.ui.ListIndexLambda]; [kind] only tells the call sites apart.
 */
class ContentTypeLambda(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
