/*
 * Wraps a code string as a Tagged value whose equality and hash code depend only on kod, so two
 * instances with the same code are equal.
 */
package app.torvetro.ui

internal class DetailCode(val kod: String) : Tagged {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (!(obj is DetailCode)) {
            return false
        }
        val ayrinti = obj as DetailCode
        if (kod != ayrinti.kod) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return kod.hashCode()
    }

    override fun toString(): String {
        return "Ayrinti(kod=$kod)"
    }
}
