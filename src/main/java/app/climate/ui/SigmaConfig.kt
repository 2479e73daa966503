/*
 * Value holder whose equality, hash and text all come from yer, klimaButce and sigmayan.
 */
package app.climate.ui

class SigmaConfig(val yer: Int, val klimaButce: Int, val sigmayan: Set<Int>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SigmaConfig) {
            return false
        }
        if (yer != other.yer) {
            return false
        }
        // Sigmayan compares by set contents, so element order does not affect equality.
        if (sigmayan != other.sigmayan) {
            return false
        }
        return klimaButce == other.klimaButce
    }

    override fun hashCode(): Int {
        val result = Integer.hashCode(yer) * 31
        // The hash folds fields as ((yer*31) + sigmayan.hashCode())*31 + klimaButce; for example,
        // yer 1, an empty set (hash 0) and klimaButce 2 give 961 + 2 = 963.
        val combined = (sigmayan.hashCode() + result) * 31
        return Integer.hashCode(klimaButce) + combined
    }

    override fun toString(): String {
        return StringBuilderUtils.appendClose(
            StringBuilder("Sigma(yer=").append(yer).append(", sigmayan=").append(sigmayan).append(", klimaButce="),
            klimaButce,
            ")"
        )
    }
}
