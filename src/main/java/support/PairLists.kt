package support

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object PairLists {
    @JvmStatic
    fun <A, B> addPair(first: A, second: B, destination: MutableCollection<in Pair<A, B>>) {
        destination.add(Pair(first, second))
    }
}
