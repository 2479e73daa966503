package app.enginesound

import app.input.compareNullable
import java.util.Locale

/**
 * Compares with [primary]; ties are broken by the lower-cased (ROOT locale) key
 * derived from each pair's first value.
 */
internal class KeyComparator(
    private val primary: ComparableValueComparator,
    private val keyFunction: AppLabelResolver,
) : Comparator<Pair<String, Any?>> {
    override fun compare(a: Pair<String, Any?>, b: Pair<String, Any?>): Int {
        // The primary comparator decides first. The key is consulted only on ties.
        val primeraFark = primary.compare(a, b)
        if (primeraFark != 0) return primeraFark
        // The ROOT locale keeps lower-casing independent of the device language, e.g. the Turkish
        // dotted and dotless i.
        val ks = keyFunction(a.first).lowercase(Locale.ROOT)
        val kb = keyFunction(b.first).lowercase(Locale.ROOT)
        return compareNullable(ks, kb)
    }
}
