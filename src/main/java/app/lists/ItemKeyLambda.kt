package app.lists

/** A lazy list's key for the row at an index ([kind] 17): [selector] applied to that row of [rows]. */
class ItemKeyLambda(
    private val selector: (Any?) -> Any?,
    val kind: Int,
    private val rows: List<*>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = selector(rows[index])!!
}
