package L3

/**
 * The shrunk sequence holder as ListQueryJob calls it: kind 2 is kotlin.sequences' sortedWith (the
 * sequence sorted by [comparator] when iterated).
 */
fun <T> j_2(sequence: Sequence<T>, kind: Int, comparator: Comparator<in T>): Sequence<T> = when (kind) {
    2 -> sequence.sortedWith(comparator)
    else -> throw IllegalArgumentException("j_2 kind $kind")
}
