package app.screen

/**
 * Comparator over selector results (kotlin's compareBy as ComposeInternals.combineFlows builds it): [kind] 1 compares
 * by each selector in turn, the first unequal pair deciding (nulls first).
 */
class ClipComparator(val kind: Int, val selectors: Array<out (Any?) -> Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        for (selector in selectors) {
            val diff = compareValues(selector(a) as Comparable<Any>?, selector(b) as Comparable<Any>?)
            if (diff != 0) return diff
        }
        return 0
    }
}
